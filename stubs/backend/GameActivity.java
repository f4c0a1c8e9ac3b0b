package backend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import f1.i_2;
import f1.j_2;
import f1.k_2;
import f1.n_2;
import gdx.Game;
import gdx.Gdx;

/**
 * Stand-in for the engine's Android backend (AndroidApplication). initializeForView sets the engine holders
 * and returns the game's View; once onCreate is done the game is created and resized, then a frame is drawn
 * every 16 ms (Handler on the main looper) into a screen-sized Bitmap that the View shows. Touches on the
 * View go to the input processor. Pause/resume stop and restart the loop, onDestroy ends it. postRunnable
 * runs a task on the game's thread before the next frame.
 */
public class GameActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTask = this::frame;
    private Game game;
    private j_2 graphics;
    private k_2 input;
    private View view;
    private Bitmap frame;
    private Canvas frameCanvas;
    private boolean created, running, paused;
    private long lastFrame;

    public View initializeForView(Game listener, GameConfig config) {
        game = listener;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        graphics = new j_2();
        graphics.width = dm.widthPixels;
        graphics.height = dm.heightPixels;
        frame = Bitmap.createBitmap(graphics.width, graphics.height, Bitmap.Config.ARGB_8888);
        frameCanvas = new Canvas(frame);
        input = new k_2();
        core.Services.context = getApplicationContext();
        core.Services.app = Gdx.app = i_2.a = new f1.c_2(this);
        Gdx.graphics = i_2.b = graphics;
        Gdx.audio = i_2.c = new f1.f_2();
        Gdx.input = i_2.d = input;
        Gdx.files = i_2.e = new f1.g_2();
        Gdx.net = i_2.f = new f1.p_2(this);
        Gdx.gl = i_2.g = new f1.l_2();
        view = new GameView();
        handler.post(this::start);
        return view;
    }

    /** The View that shows the frames and takes the touches. */
    public View getGameView() {
        return view;
    }

    /** The last frame drawn (screen-sized, ARGB_8888). */
    public Bitmap getFrame() {
        return frame;
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    private void start() {
        game.e();
        created = true;
        game.d(graphics.width, graphics.height);
        if (!paused) startLoop();
    }

    private void startLoop() {
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frameTask);
    }

    private void stopLoop() {
        running = false;
        handler.removeCallbacks(frameTask);
    }

    private void frame() {
        long now = SystemClock.uptimeMillis();
        graphics.deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;
        graphics.canvas = frameCanvas;
        try {
            game.b();
        } finally {
            graphics.canvas = null;
        }
        view.invalidate();
        handler.postDelayed(frameTask, 16);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (created && !running) {
            game.f();
            startLoop();
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        if (running) {
            stopLoop();
            game.c();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopLoop();
        handler.removeCallbacksAndMessages(null);
        if (created) game.a();
        super.onDestroy();
    }

    private final class GameView extends View {
        GameView() {
            super(GameActivity.this);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(frame, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            n_2 p = input.getInputProcessor();
            if (p == null) return true;
            int i = e.getActionIndex(), id = e.getPointerId(i), x = (int) e.getX(i), y = (int) e.getY(i);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    p.touchDown(x, y, id, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    p.touchUp(x, y, id, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int k = 0; k < e.getPointerCount(); k++)
                        p.touchDragged((int) e.getX(k), (int) e.getY(k), e.getPointerId(k));
                    break;
                default:
            }
            return true;
        }
    }
}
