/*
 * Binds one entity class to the entity operations so that callers pass only a where clause, paging
 * values and parameters.
 */
package lichen.orm.services;

import java.util.List;

import org.apache.tapestry5.func.F;

/** The entities of one class, queried through {@link EntityOperations}. */
public class QueryRelation<T> {

    private final Class<T> entityClass;
    private final EntityOperations entityOperations;

    public QueryRelation(Class<T> entityClass, EntityOperations entityOperations) {
        this.entityClass = entityClass;
        this.entityOperations = entityOperations;
    }

    /**
     * The varargs parameters are wrapped in a flow and bound in order to the positional
     * placeholders.
     */
    public int count(String hqlWhereClause, Object... parameters) {
        return entityOperations.count(entityClass, hqlWhereClause, F.flow(parameters));
    }

    public List<T> find(String hqlWhereClause, int offset, int rows, Object... parameters) {
        return entityOperations.find(entityClass, hqlWhereClause, F.flow(parameters), offset, rows);
    }
}
