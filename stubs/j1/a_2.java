package j1;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's FileHandle: an internal file, i.e. an asset of the app, by path. The assets
 * come from core.Services.context (set by backend.GameActivity; a test without the activity sets it itself).
 */
public class a_2 {
    private final String path;

    public a_2(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    public InputStream read() {
        try {
            return core.Services.context.getAssets().open(path);
        } catch (IOException e) {
            throw new RuntimeException("File not found: " + path, e);
        }
    }

    public boolean exists() {
        try {
            read().close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
