package lichen.orm.services;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Manages Hibernate session factories.
 */
public interface HibernateSessionManager {

    /**
     * Gets the Hibernate session factory.
     *
     * @return the Hibernate session factory.
     */
    SessionFactory getSessionFactory();

    /**
     * Gets the Hibernate configuration.
     *
     * @return the Hibernate configuration.
     */
    Configuration getConfiguration();
}
