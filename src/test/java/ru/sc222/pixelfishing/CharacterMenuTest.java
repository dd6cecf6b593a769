/*
 * Checks that the character menu shows the title, level, description and bonus of the saved
 * character, rod and boat.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;

public class CharacterMenuTest extends GameTestBase {
    @Test
    public void menuShowsCurrentCharacterRodAndBoatWithTheirBonuses() {
        // Character(1, 2, 1, 3, 4, 2) is character 1, rod 2 and boat 1 at levels 3, 4 and 2;
        // resource names count from one, so character 1 shows the char_2 strings.
        DBHelper.updateGameAndCharacter(RuntimeEnvironment.getApplication(),
                new Game(1, 0, 0, new Character(1, 2, 1, 3, 4, 2)));
        start(true);
        click(R.id.buttonCharacter);

        assertEquals(game.getString(R.string.char_2_name), text(R.id.textViewCharacterTitle));
        assertEquals("Level 3", text(R.id.textViewCharacterLvl));
        assertEquals(game.getString(R.string.char_2_info), text(R.id.textViewCharacterInfo));
        // Each bonus text follows from the item and its level; here character level 3 gives 33
        // sec, rod level 4 gives +38.2 coins and boat level 2 gives 752 storage.
        assertEquals("33 sec", text(R.id.textViewCharBonus));

        assertEquals(game.getString(R.string.rod_3_bamboo_title), text(R.id.textViewRodTitle));
        assertEquals("Level 4", text(R.id.textViewRodLvl));
        assertEquals(game.getString(R.string.rod_3_bamboo_info), text(R.id.textViewRodInfo));
        assertEquals("+38.2 coins", text(R.id.textViewRodBonus));

        assertEquals(game.getString(R.string.boat_2_raft_title), text(R.id.textViewBoatTitle));
        assertEquals("Level 2", text(R.id.textViewBoatLvl));
        assertEquals(game.getString(R.string.boat_2_raft_info), text(R.id.textViewBoatInfo));
        assertEquals("752 storage", text(R.id.textViewBoatBonus));
    }
}
