package gdx;

/**
 * Stand-in for the engine's Game: an application listener that drives one screen. Lifecycle letters:
 * a dispose, b render, c pause, d(w,h) resize, e create, f resume (called by backend.GameActivity).
 */
public abstract class Game {
    private Screen screen;

    public void a() {
        if (screen != null) screen.b();
    }

    public void b() {
        if (screen != null) screen.e(Gdx.graphics.getDeltaTime());
    }

    public void c() {
        if (screen != null) screen.c();
    }

    public void d(int width, int height) {
        if (screen != null) screen.d(width, height);
    }

    public abstract void e();

    public void f() {
        if (screen != null) screen.f();
    }

    public void setScreen(Screen next) {
        if (screen != null) screen.b();
        screen = next;
        if (screen != null) {
            screen.show();
            screen.d(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
