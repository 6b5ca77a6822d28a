/*
 * Decodes a source of type T into a Resource2 of Z at the requested width and height, or null,
 * while handles reports whether this decoder accepts a given source with the given options.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import image.cache.Resource2;
import options.Options2;

public interface ResourceDecoder<T, Z> {
    @Nullable
    Resource2<Z> decode(@NonNull T source, int width, int height, @NonNull Options2 options) throws IOException;

    boolean handles(@NonNull T source, @NonNull Options2 options) throws IOException;
}
