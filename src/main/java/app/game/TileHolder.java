/*
 * Holds a list of tiles that starts empty.
 */
package app.game;

import java.util.ArrayList;

public class TileHolder {
    public ArrayList<Tile> tiles;

    public TileHolder() {
        this.tiles = new ArrayList<Tile>();
    }
}
