package utils;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

/** Stand-in for the engine's I18NBundle: hands on to libGDX's own, reading "base[_locale].properties" from the app's assets. d(key) = get. */
public class I18NBundle {
    private final com.badlogic.gdx.utils.I18NBundle bundle;

    private I18NBundle(com.badlogic.gdx.utils.I18NBundle bundle) {
        this.bundle = bundle;
    }

    public static I18NBundle createBundle(j1.a_2 base, Locale locale) {
        return new I18NBundle(com.badlogic.gdx.utils.I18NBundle.createBundle(new AssetHandle(base.path()), locale));
    }

    public String d(String key) {
        return bundle.get(key);
    }

    /** A libGDX FileHandle on an asset: what createBundle uses (name, sibling, read). */
    private static final class AssetHandle extends FileHandle {
        AssetHandle(String path) {
            super(path, Files.FileType.Internal);
        }

        @Override
        public InputStream read() {
            return new j1.a_2(path()).read();
        }

        @Override
        public boolean exists() {
            return new j1.a_2(path()).exists();
        }

        @Override
        public FileHandle sibling(String name) {
            File parent = file.getParentFile();
            return new AssetHandle(parent == null ? name : parent.getPath() + "/" + name);
        }
    }
}
