/*
 * Draws the current location's background image as an endlessly scrolling strip. setLocation picks
 * the image, and setupAnimation scales it to the screen height and resets the scroll. Each onDraw
 * moves the strip left by one pixel, draws it, and invalidates itself, which requests the next
 * frame and keeps the animation running.
 */
package ru.sc222.pixelfishing.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import ru.sc222.pixelfishing.UtilsValues;

public class MovingBackground extends SurfaceView implements SurfaceHolder.Callback {

    private Bitmap backGround;

    private int mBGFarMoveX = 0;
    private int mBGNearMoveX = 0;

    private Context contxt;

    private int locationID;

    public MovingBackground(Context context, AttributeSet attr) {
        super(context, attr);
        this.contxt = context;
    }

    /**
     * Must run before the first draw, because doDrawRunning reads backGround's width; setLocation
     * calls it.
     */
    public void setupAnimation() {
        mBGFarMoveX = 0;
        mBGNearMoveX = 0;
        backGround = BitmapFactory.decodeResource(contxt.getResources(), UtilsValues.locationBg[locationID]);
        Point size = new Point();

        try {
            // getRealSize includes system bars, so the image fills the full physical height.
            // getSize is the fallback on older APIs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((Activity) contxt).getWindowManager().getDefaultDisplay().getRealSize(size);
            } else {
                Log.i("MovingBG", "cant get real height");
                ((Activity) contxt).getWindowManager().getDefaultDisplay().getSize(size);
            }
        } catch (NoSuchMethodError noSuchMethodError) {
            Log.i("MovingBG", "cant get real height");
            ((Activity) contxt).getWindowManager().getDefaultDisplay().getSize(size);
        }

        int realHeight = size.y;

        // Keeps the aspect ratio: a 400x200 image on a 1080-pixel-high screen becomes 2160x1080.
        backGround = Bitmap.createScaledBitmap(backGround, (int) ((double) backGround.getWidth() / backGround.getHeight() * realHeight), realHeight, true);
        // SurfaceView skips onDraw by default, so this flag is required for the onDraw loop to run
        // at all.
        setWillNotDraw(false);
    }

    public void setLocation(int locationID) {
        this.locationID = locationID;
        setupAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDrawRunning(canvas);
        // Requests another frame right away, so drawing repeats continuously and the offset
        // advances one pixel per frame.
        invalidate();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * newFarX equals the image width plus the negative offset. With a width of 2160, after 2160
     * frames the offset is -2160 and newFarX is 0, so the offset resets to 0 and the cycle
     * restarts.
     */
    private void doDrawRunning(Canvas canvas) {
        mBGFarMoveX -= 1;
        mBGNearMoveX -= 4;

        // second copy follows right behind the first so the scroll wraps seamlessly
        int newFarX = backGround.getWidth() - (-mBGFarMoveX);

        if (newFarX <= 0) {
            mBGFarMoveX = 0;
            canvas.drawBitmap(backGround, mBGFarMoveX, 0, null);
        } else {
            canvas.drawBitmap(backGround, mBGFarMoveX, 0, null);
            canvas.drawBitmap(backGround, newFarX, 0, null);
        }
    }

}
