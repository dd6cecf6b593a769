/*
 * Catches the media players the game creates on threads made after setup into a queue. From the
 * test thread, it checks which song each one plays and its state as the game is paused, resumed,
 * moved to another location and destroyed. nextSong takes players in creation order, waits for the
 * thread that made each one, and matches its source against the songs allowed for the current
 * location.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.Database.DBHelper;

// the location's songs play one after another (the game starts each on a thread of its own), switch with
// the location, pause and resume with the game; sound effects play unless the music is off
public class MusicTest extends GameTestBase {
    /**
     * Pairs a created player with the thread that created it, so nextSong can join that thread
     * before reading the player's state.
     */
    private record Song(Thread thread, ShadowMediaPlayer player) {
    }

    /**
     * Filled by the create listener on the music threads and drained by nextSong on the test
     * thread; being blocking, it lets the test wait for a song that has not been created yet.
     */
    private final BlockingQueue<Song> songs = new LinkedBlockingQueue<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void listenForSongs() {
        // only threads made from here on: a music thread left by an earlier test does not count
        long firstThreadId = new Thread().getId();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, player) -> {
            // Java hands out thread ids from a growing counter, so any thread made after the probe
            // thread has a larger id.
            if (Thread.currentThread().getId() > firstThreadId) {
                songs.add(new Song(Thread.currentThread(), player));
            }
        });
    }

    @Test
    public void locationSongsPlayInTurnPauseResumeAndSwitchWithLocation() throws Exception {
        DBHelper.updateLocation(app, new BuyItem(1, true, true, 0));
        start(true);
        // Either river song may come first, so both are accepted.
        ShadowMediaPlayer first = nextSong(R.raw.river_1, R.raw.river_2);
        tap();
        assertTrue(sounds().wasResourcePlayed(R.raw.click));

        controller.pause();
        assertEquals(State.PAUSED, first.getState());
        controller.resume();
        assertEquals(State.STARTED, first.getState());

        // Once the clock moves on, the next river song's player must appear and the first one must
        // have ended.
        idleFor(1000);
        ShadowMediaPlayer second = nextSong(R.raw.river_1, R.raw.river_2);
        assertEquals(State.END, first.getState());

        click(R.id.buttonMap);
        ((ViewGroup) game.findViewById(R.id.linearLayoutScroll)).getChildAt(1).performClick();
        idle();
        ShadowMediaPlayer third = nextSong(R.raw.lake_1, R.raw.lake_2);
        assertEquals(State.END, second.getState());

        // Destroying the activity ends the song that is playing.
        controller.pause().stop().destroy();
        assertEquals(State.END, third.getState());
    }

    @Test
    public void musicOffPlaysNoSongAndNoSound() throws Exception {
        // Saved before start, so the game reads music as off when it launches.
        UtilsValues.saveIsMusicOn(app, false);
        start(true);
        tap();
        assertFalse(sounds().wasResourcePlayed(R.raw.click));
        // Half a second passes with no player created, showing that no song thread started.
        assertNull(songs.poll(500, TimeUnit.MILLISECONDS));
    }

    /**
     * Waits up to 10 s for the next created player and joins its thread for up to 10 s so its
     * start has run. It then requires a source from locationSongs and the STARTED state. The
     * varargs are Integer rather than int, so that Arrays.asList gives boxed ids that contains can
     * match.
     */
    private ShadowMediaPlayer nextSong(Integer... locationSongs) throws InterruptedException {
        Song song = songs.poll(10, TimeUnit.SECONDS);
        assertNotNull(song);
        song.thread.join(10_000);
        assertTrue(Arrays.asList(locationSongs).contains(song.player.getSourceResId()));
        assertEquals(State.STARTED, song.player.getState());
        return song.player;
    }
}
