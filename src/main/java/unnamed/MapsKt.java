/*
 * Builds maps from iterables of ValuePair, choosing the representation by the number of pairs.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MapsKt extends CollectionHelpers {
   /**
    * pairs must be a Collection or the cast throws. Zero pairs give the shared EmptyMap, one pair
    * gives an immutable singleton map, and two or more fill a LinkedHashMap sized by mapCapacity,
    * which keeps insertion order.
    */
   public static final Map toMap(Iterable pairs) {
      Collection collection = (Collection) pairs;
      Map map;
      switch (collection.size()) {
      case 0:
         map = EmptyMap.INSTANCE;
         break;
      case 1:
         ValuePair pair = (ValuePair) (pairs instanceof List ? ((List) pairs).get(0) : pairs.iterator().next());
         Preconditions.checkParameterNotNull(pair, "pair");
         map = Collections.singletonMap(pair.first, pair.second);
         Preconditions.checkValueNotNull(map, "singletonMap(pair.first, pair.second)");
         break;
      default:
         map = putPairs(pairs, new LinkedHashMap<>(CollectionHelpers.mapCapacity(collection.size())));
      }

      return map;
   }


   public static final Map copyMap(Map map) {
      return new LinkedHashMap<>(map);
   }

      /**
       * Puts every pair into map and returns that same map. A repeated key keeps the last value:
       * (a,1) followed by (a,2) leaves a mapped to 2.
       */
      public static final Map putPairs(Iterable pairs, Map map) {

         for (Object element : pairs) {
            ValuePair pair = (ValuePair) element;
            map.put(pair.first, pair.second);
         }

         return map;
      }
}
