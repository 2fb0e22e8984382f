/*
 * Stand-in for CARTO's TileData: the bytes of one loaded tile.
 */
package com.carto.datasources.components;

/**
 * A tile's encoded data.
 */
public class TileData {

    private final byte[] data;

    public TileData(byte[] data) {
        this.data = data;
    }
}
