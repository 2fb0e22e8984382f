/*
 * Holds the query options for listing booths: paging from PaginateFilter, plus sort order,
 * free-text search and id filters by city, grouping, package, type and category. getFilterList
 * turns the active search into a label string for display. setFilterList reads such labels back,
 * so that removing the search label clears the search term. The no-argument constructor marks each
 * id filter as unset with -1.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiModel;

public class BoothsFilter extends PaginateFilter implements ApiModel {
        private long id;
        private long type;
        private String sortBy;
        private int commonAction;
        private long packageId;
        private String textSearch;
        private long cityId;
        private long groupingId;
        private long generalCategoryId;
        private long generalSubCategoryId;

       //region getter- setter
        public BoothsFilter(long id, long packageId) {
            // This and the id-only constructor leave groupingId, cityId, type and both category
            // ids at Java's default 0, not -1. For example, new BoothsFilter(5) has cityId 0.
            this.id = id;
            this.packageId = packageId;
        }

        public BoothsFilter(long id) {
            this.id = id ;
        }

        public BoothsFilter() {
            // -1 is the "no filter" value for each id here, while commonAction starts at 0.
            groupingId = -1;
            generalCategoryId = -1;
            generalSubCategoryId = -1;
            packageId = -1;
            cityId = -1;
            type = -1;
            commonAction = 0;
        }

        /**
         * Only a non-empty search term produces an entry; textSearch starts null, which adds none.
         */
        public List<String> getFilterList() {
            List<String> list=new ArrayList<>() ;
            if (getTextSearch() != null && !getTextSearch().isEmpty()) {
                list.add(new StringBuilder().append("جستجوی: ").append(getTextSearch()).toString()) ;
            }
            return list;
        }

        public long getCityId() {
            return cityId;
        }

        public int getCommonAction() {
            return commonAction;
        }

        public long getGeneralCategoryId() {
            return generalCategoryId;
        }

        public long getGeneralSubCategoryId() {
            return generalSubCategoryId;
        }

        public long getGroupingId() {
            return groupingId;
        }

        public long getId() {
            return id;
        }

        public String getInfoForShare() {
            return "";
        }

       public long getPackageId() {
           return packageId;
       }

       public String getSortBy() {
           return sortBy;
       }

       public String getTextSearch() {
           return textSearch;
       }

       public long getType() {
           return type;
       }

       public void setCityId(long cityId) {
           this.cityId = cityId;
       }

       public void setCommonAction(int commonAction) {
           this.commonAction = commonAction;
       }

       /**
        * The search text is kept only when an entry starts with the search label, as the
        * entries built by getFilterList do. Every other filter field is left as it is.
        */
       public void setFilterList(List<String> list) {
            // Scans every entry, not just the first. For example, a list with a city label and
            // "جستجوی: shoes" still keeps the search text.
            boolean kept = false;
            for (String item : list) {
                // The prefix checked has no trailing space, so it matches the "جستجوی: " entries
                // that getFilterList builds.
                if (item.startsWith("جستجوی:")) {
                    kept = true;
                }
            }
            if (!kept) {
                // Sets the search to "" rather than null. getFilterList then yields no search
                // entry, because it skips empty text.
                this.setTextSearch("");
            }
        }

        public void setGeneralCategoryId(long generalCategoryId) {
            this.generalCategoryId = generalCategoryId;
        }

        public void setGeneralSubCategoryId(long generalSubCategoryId) {
            this.generalSubCategoryId = generalSubCategoryId;
        }

        public void setGroupingId(long groupingId) {
            this.groupingId = groupingId;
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

       public void setTextSearch(String textSearch) {
           this.textSearch = textSearch;
       }

       public void setType(long type) {
           this.type = type;
       }

       //endregion
        @Override
        public Map toMapString() {
            // Returns null rather than an empty map, as toMapDataPart does.
            return null;
        }

        public Map toMapDataPart() {
            return null;
        }

    }
