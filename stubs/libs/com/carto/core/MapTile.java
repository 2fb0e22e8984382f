/*
 * Stand-in for CARTO's MapTile: the address of one map tile.
 */
package com.carto.core;

/**
 * Column x and row y of a tile at zoom level zoom; tiles with the same three are equal.
 */
public class MapTile {

    private final int x;
    private final int y;
    private final int zoom;

    public MapTile(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MapTile))
            return false;
        MapTile tile = (MapTile) other;
        return tile.x == x && tile.y == y && tile.zoom == zoom;
    }

    @Override
    public int hashCode() {
        return (zoom * 31 + x) * 31 + y;
    }
}
