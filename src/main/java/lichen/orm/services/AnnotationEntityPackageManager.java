package lichen.orm.services;

import java.util.Collection;

/**
 * Collects packages that host entity classes mapped with annotations.
 */
public interface AnnotationEntityPackageManager {

    /**
     * @return the packages that host entity classes mapped with annotations.
     */
    Collection<String> getPackages();
}
