/*
 * Wires a Tapestry IoC module that sets up Hibernate and exposes a small query API on top of it.
 * Entity package names contributed to the package manager are scanned for classes, which are
 * registered with one Hibernate configuration together with two XML config files and every
 * contributed configer. The session manager builds the session factory once from that
 * configuration. Entity operations turn an entity class, an optional HQL where clause and
 * positional parameters into HQL and run each query in its own session. The entity service hands
 * out query relations bound to one entity class over those operations.
 */
package lichen.orm.services;

import java.util.Collection;
import java.util.List;

import lichen.orm.LichenOrmSymbols;
import org.apache.tapestry5.commons.MappedConfiguration;
import org.apache.tapestry5.func.Flow;
import org.apache.tapestry5.ioc.annotations.Symbol;
import org.apache.tapestry5.ioc.services.ClassNameLocator;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.query.Query;

/** Tapestry IoC module of the Hibernate ORM services. */
public class LichenOrmModule {

    /**
     * Supplies the default names of both config files as factory defaults, so an application can
     * override either one with its own symbol value.
     */
    public static void contributeFactoryDefaults(MappedConfiguration<String, Object> configuration) {
        configuration.add(LichenOrmSymbols.HIBERNATE_CFG_FILE, "hibernate.cfg.xml");
        configuration.add(LichenOrmSymbols.DATABASE_CFG_FILE, "db.cfg.xml");
    }

    /**
     * The packages are the values contributed to this service's configuration.
     */
    public static AnnotationEntityPackageManager buildAnnotationEntityPackageManager(Collection<String> packages) {
        return () -> packages;
    }

    public static HibernateSessionManager buildHibernateSessionManager(
            @Symbol(LichenOrmSymbols.HIBERNATE_CFG_FILE) String hibernateCfgFile,
            @Symbol(LichenOrmSymbols.DATABASE_CFG_FILE) String databaseCfgFile,
            AnnotationEntityPackageManager packageManager, ClassNameLocator classNameLocator,
            List<HibernateConfiger> configers) throws ClassNotFoundException {
        // Both files are read into the same configuration, the database file second.
        Configuration configuration = new Configuration().configure(hibernateCfgFile).configure(databaseCfgFile);
        for (String packageName : packageManager.getPackages()) {
            for (String className : classNameLocator.locateClassNames(packageName)) {
                // A located class name that cannot be loaded throws ClassNotFoundException, and
                // the session manager is not built.
                configuration.addAnnotatedClass(Class.forName(className));
            }
        }
        // Configers run after the entity classes are added and before the factory is built, so
        // each can still change the configuration.
        for (HibernateConfiger configer : configers) {
            configer.config(configuration);
        }
        SessionFactory sessionFactory = configuration.buildSessionFactory();
        return new HibernateSessionManager() {
            public SessionFactory getSessionFactory() {
                return sessionFactory;
            }

            public Configuration getConfiguration() {
                return configuration;
            }
        };
    }

    public static EntityOperations buildEntityOperations(HibernateSessionManager sessionManager) {
        return new EntityOperations() {
            public int count(Class<?> entityClass, String hqlWhereClause, Flow<Object> parameters) {
                // The count query is paged to offset 0 and one row, and its single result is read
                // as a Number before being converted to int.
                return ((Number) list("select count(*) from ", entityClass, hqlWhereClause, parameters, 0, 1)
                        .get(0)).intValue();
            }

            public <T> List<T> find(Class<T> entityClass, String hqlWhereClause, Flow<Object> parameters,
                    int offset, int rows) {
                return list("from ", entityClass, hqlWhereClause, parameters, offset, rows);
            }

            private <R> List<R> list(String select, Class<?> entityClass, String hqlWhereClause,
                    Flow<Object> parameters, int offset, int rows) {
                // Each call opens its own session, and try-with-resources closes it before the
                // result list is returned.
                try (Session session = sessionManager.getSessionFactory().openSession()) {
                    Query<R> query = session.createQuery(select + entityClass.getName()
                            + (hqlWhereClause == null ? "" : " where " + hqlWhereClause));
                    int position = 0;
                    for (Object parameter : parameters) {
                        // Positions start at 1, so parameters a and b bind to ?1 and ?2 in the
                        // where clause.
                        query.setParameter(++position, parameter);
                    }
                    return query.setFirstResult(offset).setMaxResults(rows).list();
                }
            }
        };
    }

    public static EntityService buildEntityService(EntityOperations entityOperations) {
        return new EntityService() {
            public <T> QueryRelation<T> query(Class<T> entityClass) {
                return new QueryRelation<>(entityClass, entityOperations);
            }
        };
    }
}
