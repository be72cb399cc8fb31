package lichen.orm.services;

import java.util.List;

import org.apache.tapestry5.func.Flow;

/**
 * Defines entity class operations.
 */
public interface EntityOperations {

    /**
     * Count entities with the given HQL where clause.
     *
     * @param entityClass
     *         the entity class
     * @param hqlWhereClause
     *         the HQL where clause
     * @param parameters
     *         the parameters
     * @return the count
     */
    int count(Class<?> entityClass, String hqlWhereClause, Flow<Object> parameters);

    /**
     * Query entities with the given HQL where clause.
     *
     * @param entityClass
     *         the entity class
     * @param hqlWhereClause
     *         the HQL where clause
     * @param parameters
     *         the parameters
     * @param offset
     *         the offset
     * @param rows
     *         the rows
     * @return the list of entities
     */
    <T> List<T> find(Class<T> entityClass, String hqlWhereClause, Flow<Object> parameters, int offset, int rows);
}
