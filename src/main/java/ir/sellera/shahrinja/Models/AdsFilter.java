/*
 * Holds filter criteria for listing ads, extending PaginateFilter with ids, a text search, status,
 * sort order and an action value. The no-argument constructor sets every id and the status to -1.
 * The other constructors leave unset fields at Java defaults of 0 and null. getFilterList shows
 * the text search as one labelled entry, and setFilterList clears the search once that entry is
 * gone.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.StringMapConvertible;
import unnamed.UiMappings;

public class AdsFilter extends PaginateFilter implements StringMapConvertible {
   private long id;
   private long packageId;
   private long generalCategoryId;
   private long generalSubCategoryId;
   private long cityId;
   private String textSearch;
   private int status;
   private String sortBy;
   private int commonAction;

   public AdsFilter() {
      this.id = -1L;
      this.generalCategoryId = -1L;
      this.generalSubCategoryId = -1L;
      this.cityId = -1L;
      this.packageId = -1L;
      this.status = -1;
      this.commonAction = 0;
   }

   public AdsFilter(long id) {
      this.id = id;
   }

   public AdsFilter(long id, long packageId) {
      this.id = id;
      this.packageId = packageId;
   }

   /**
    * Returns at most one entry, a fixed label followed by the search text, and only when the
    * search is non-null and non-empty.
    */
   public List<String> getFilterList() {
      ArrayList<String> list = new ArrayList<>();
      if (this.getTextSearch() != null && !this.getTextSearch().isEmpty()) {
         StringBuilder builder = UiMappings.startBuilder("\u062c\u0633\u062a\u062c\u0648\u06cc: ");
         builder.append(this.getTextSearch());
         list.add(builder.toString());
      }

      return list;
   }

   public long getCityId() {
      return this.cityId;
   }

   public int getCommonAction() {
      return this.commonAction;
   }

   public long getGeneralCategoryId() {
      return this.generalCategoryId;
   }

   public long getGeneralSubCategoryId() {
      return this.generalSubCategoryId;
   }

   public long getId() {
      return this.id;
   }

   /**
    * A filter has no share text, so this always returns an empty string.
    */
   public String getInfoForShare() {
      return "";
   }

   public long getPackageId() {
      return this.packageId;
   }

   public String getSortBy() {
      return this.sortBy;
   }

   public int getStatus() {
      return this.status;
   }

   public String getTextSearch() {
      return this.textSearch;
   }

   public void setCityId(long cityId) {
      this.cityId = cityId;
   }

   public void setCommonAction(int commonAction) {
      this.commonAction = commonAction;
   }

   // Clears the text search once its entry is no longer in the filter list
   public void setFilterList(List<String> list) {
      boolean hasSearch = false;
      for (String filter : list) {
         // The match uses getFilterList's label without its trailing space as a prefix, so the
         // entry built there is recognised; null entries are skipped.
         if (filter != null && filter.startsWith("\u062c\u0633\u062a\u062c\u0648\u06cc:")) {
            hasSearch = true;
            break;
         }
      }

      // With no matching entry the search becomes the empty string, not null, which getFilterList
      // also treats as no search.
      if (!hasSearch) {
         this.setTextSearch("");
      }

   }

   public void setGeneralCategoryId(long generalCategoryId) {
      this.generalCategoryId = generalCategoryId;
   }

   public void setGeneralSubCategoryId(long generalSubCategoryId) {
      this.generalSubCategoryId = generalSubCategoryId;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setPackageId(long packageId) {
      this.packageId = packageId;
   }

   public void setSortBy(String sortBy) {
      this.sortBy = sortBy;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public void setTextSearch(String textSearch) {
      this.textSearch = textSearch;
   }

   /**
    * Both map conversions return null instead of a map, so a filter supplies no form fields or
    * file parts through them.
    */
   public Map toMapDataPart() {
      return null;
   }

   @Override
   public Map toMapString() {
      return null;
   }
}
