package gdx;

/** Stand-in for the engine's Screen: show, a dispose, b hide, c pause, d(w,h) resize, e(delta) render, f resume. */
public interface Screen {
    void show();
    void a();
    void b();
    void c();
    void d(int width, int height);
    void e(float delta);
    void f();
}
