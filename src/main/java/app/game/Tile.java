/*
 * Mutable record for one domino: its two pip values, its texture and image, and layout, motion and
 * state fields set by other code. The constructor fills in defaults, and clone gives a shallow
 * copy.
 */
package app.game;

import graphics.Texture;

import java.util.ArrayList;

public class Tile implements Cloneable {
    public int score;
    public int first;
    public int second;
    public ArrayList<Tile> children;
    public boolean selected;
    Texture texture;
    public int group;
    public int count;
    public int parentIndex;
    public float originX;
    public float originY;
    public float scaleX;
    public float width;
    public float velocity;
    public float angle;
    public float distance, offset;
    public HighlightedTile image;
    public boolean locked;
    public boolean matched;
    public float scale;
    private int flags;

    public Tile() {
        this.score = 0;
        this.selected = false;
        this.children = new ArrayList<Tile>();
        // -1 is the starting parent index, before any parent is assigned.
        this.parentIndex = -1;
        // Horizontal scale starts at 1 and velocity and angle at 0, so a new tile begins unscaled
        // and at rest.
        this.scaleX = 1.0f;
        this.velocity = 0.0f;
        this.angle = 0.0f;
        this.locked = false;
        this.matched = false;
        this.flags = 0;
    }

    public Texture getTexture() {
        return this.texture;
    }

    public void setTexture(final Texture texture) {
        this.texture = texture;
    }

    @Override
    public Tile clone() throws CloneNotSupportedException {
        // The copy is shallow: the children list, texture and image are shared with the original.
        return (Tile) super.clone();
    }
}
