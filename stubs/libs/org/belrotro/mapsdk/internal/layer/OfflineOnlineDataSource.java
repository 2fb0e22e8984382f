/*
 * Stand-in for the map SDK's offline-then-online tile source. Tiles are not rebuilt here: the
 * source answers from the tiles stored in it and has no online side.
 */
package org.belrotro.mapsdk.internal.layer;

import com.carto.core.MapTile;
import com.carto.datasources.components.TileData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps tiles by their address and hands them to loaders waiting on another thread.
 */
public class OfflineOnlineDataSource {

    private final Map<MapTile, TileData> offlineTiles = new HashMap<>();

    public synchronized void putOfflineTile(MapTile tile, TileData data) {
        offlineTiles.put(tile, data);
    }

    public synchronized TileData loadTile(MapTile tile) {
        return offlineTiles.get(tile);
    }

    /**
     * Loads tile from source into result[0] (null when the source lacks it) and wakes the threads
     * waiting on lock.
     */
    public static void a(OfflineOnlineDataSource source, TileData[] result, MapTile tile, Object lock) {
        TileData data = source.loadTile(tile);
        synchronized (lock) {
            result[0] = data;
            lock.notifyAll();
        }
    }
}
