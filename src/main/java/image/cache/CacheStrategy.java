/*
 * Defines fixed cache policies for Glide loads, each answering whether original data and decoded
 * resources may be cached, whether a DataSource counts as remote, and whether a transformed result
 * should be written for a given source and encode strategy. The constants are built once in the
 * static initializer and shared by every caller.
 */
package image.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {
   /**
    * Answers false to every question, so nothing is cached and no source counts as remote.
    */
   public static final CacheStrategy NONE = new CacheStrategy() {
      public boolean isDataCacheable() {
         return false;
      }

      public boolean isResourceCacheable() {
         return false;
      }

      public boolean isRemoteSource(DataSource source) {
         return false;
      }

      public boolean isTransformedCacheable(boolean allowDataCache, DataSource source, EncodeStrategy strategy) {
         return false;
      }
   };
   public static final CacheStrategy DATA;
   public static final CacheStrategy RESOURCE;
   public static final CacheStrategy AUTOMATIC;

   static {
      // Instance created but never stored
      new CacheStrategy() {
         public boolean isRemoteSource(DataSource source) {
            return source == DataSource.REMOTE;
         }

         public boolean isTransformedCacheable(boolean allowDataCache, DataSource source, EncodeStrategy strategy) {
            return source != DataSource.RESOURCE_DISK_CACHE && source != DataSource.MEMORY_CACHE;
         }

         public boolean isDataCacheable() {
            return true;
         }

         public boolean isResourceCacheable() {
            return true;
         }
      };
      // Caches only original data; every source except the data disk cache and memory counts as
      // remote, so LOCAL and REMOTE both do, while transformed output is never cached.
      CacheStrategy dataStrategy = new CacheStrategy() {
         public boolean isRemoteSource(DataSource source) {
            return source != DataSource.DATA_DISK_CACHE && source != DataSource.MEMORY_CACHE;
         }

         public boolean isTransformedCacheable(boolean allowDataCache, DataSource source, EncodeStrategy strategy) {
            return false;
         }

         public boolean isDataCacheable() {
            return true;
         }

         public boolean isResourceCacheable() {
            return false;
         }
      };
      DATA = dataStrategy;
      // Caches only decoded resources and treats no source as remote; a transformed result is
      // cacheable from any source but the resource disk cache or memory, e.g. REMOTE gives true.
      CacheStrategy resourceStrategy = new CacheStrategy() {
         public boolean isRemoteSource(DataSource source) {
            return false;
         }

         public boolean isTransformedCacheable(boolean allowDataCache, DataSource source, EncodeStrategy strategy) {
            return source != DataSource.RESOURCE_DISK_CACHE && source != DataSource.MEMORY_CACHE;
         }

         public boolean isDataCacheable() {
            return false;
         }

         public boolean isResourceCacheable() {
            return true;
         }
      };
      RESOURCE = resourceStrategy;
      CacheStrategy automaticStrategy = new CacheStrategy() {
         public boolean isRemoteSource(DataSource source) {
            return source == DataSource.REMOTE;
         }

         public boolean isTransformedCacheable(boolean allowDataCache, DataSource source, EncodeStrategy strategy) {
            // True only for TRANSFORMED encoding from LOCAL, or from DATA_DISK_CACHE when
            // allowDataCache is set: (true, DATA_DISK_CACHE, TRANSFORMED) gives true, while
            // (false, DATA_DISK_CACHE, TRANSFORMED) and (true, REMOTE, TRANSFORMED) give false.
            return ((allowDataCache && source == DataSource.DATA_DISK_CACHE) || source == DataSource.LOCAL) && strategy == EncodeStrategy.TRANSFORMED;
         }

         public boolean isDataCacheable() {
            return true;
         }

         public boolean isResourceCacheable() {
            return true;
         }
      };
      AUTOMATIC = automaticStrategy;
   }

   public abstract boolean isDataCacheable();

   public abstract boolean isResourceCacheable();

   public abstract boolean isRemoteSource(DataSource source);

   public abstract boolean isTransformedCacheable(boolean allowDataCache, DataSource source, EncodeStrategy strategy);
}
