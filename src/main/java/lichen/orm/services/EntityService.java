package lichen.orm.services;

/**
 * The service provides access to entity classes.
 */
public interface EntityService {

    /**
     * Gets the entity instance for querying.
     *
     * @param entityClass
     *         the entity class
     * @return the entity instance for querying
     */
    <T> QueryRelation<T> query(Class<T> entityClass);

}
