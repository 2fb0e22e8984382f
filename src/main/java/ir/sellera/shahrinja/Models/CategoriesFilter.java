/*
 * Holds the query options for listing a booth's categories: owning booth id, sort order, search
 * text and paging from PaginateFilter.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ApiModel;

public class CategoriesFilter extends PaginateFilter implements ApiModel {
    /**
     * Defaults to 0 until setBoothId is called; the map methods below return null rather than
     * maps.
     */
    private long boothId ;
    private String sortBy ;
    private String textSearch ;

    public long getBoothId ( ) {
        return boothId ;
    }

    public String getInfoForShare() {
        return "";
    }

    public String getSortBy ( ) {
        return sortBy ;
    }

    public String getTextSearch ( ) {
        return textSearch ;
    }

    public void setBoothId (long boothId ) {
        this.boothId = boothId ;
    }

    public void setSortBy (String sortBy ) {
        this.sortBy = sortBy ;
    }

    public void setTextSearch (String textSearch ) {
        this.textSearch = textSearch ;
    }

    @Override
    public Map toMapString ( ) {
        return null ;
    }

    public Map toMapDataPart ( ) {
        return null ;
    }
}
