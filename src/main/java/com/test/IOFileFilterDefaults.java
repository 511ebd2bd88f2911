package com.test;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.NotFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;

/**
 * Defines default methods for {@link IOFileFilter}.
 */
public final class IOFileFilterDefaults {

    /**
     * Returns an {@link AndFileFilter} of this filter and another.
     *
     * @param self  the filter
     * @param other a filter that will be logically-ANDed with this filter.
     * @return A composed filter of this filter and the {@code other} filter.
     */
    public static IOFileFilter and(final IOFileFilter self, final IOFileFilter other) {
        // Order matters only for evaluation; the result accepts a file only when both filters
        // accept it.
        return new AndFileFilter(self, other);
    }

    /**
     * Returns a filter that represents the logical negation of this filter.
     *
     * @param self the filter
     * @return A filter that represents the logical negation of this filter.
     */
    public static IOFileFilter negate(final IOFileFilter self) {
        // The result accepts exactly the files this filter rejects.
        return new NotFileFilter(self);
    }

    /**
     * Returns an {@link OrFileFilter} of this filter and another.
     *
     * @param self  the filter
     * @param other a filter that will be logically-ORed with this filter.
     * @return A composed filter of this filter and the {@code other} filter.
     */
    public static IOFileFilter or(final IOFileFilter self, final IOFileFilter other) {
        // The result accepts a file when either filter accepts it.
        return new OrFileFilter(self, other);
    }

    /**
     * Applies the filter to the file of {@code path} and converts the result to a
     * {@link FileVisitResult}.
     *
     * @param self  the filter
     * @param path  the file or subdirectory to be visited
     * @param attributes the file's basic attributes
     * @return a Visit result
     */
    public static FileVisitResult accept(final IOFileFilter self, final Path path, final BasicFileAttributes attributes) {
        // The attributes are ignored and the path is turned into a File, so the filter decides by
        // its File overload alone.
        return AbstractFileFilter.toFileVisitResult(self.accept(path.toFile()), path);
    }
}
