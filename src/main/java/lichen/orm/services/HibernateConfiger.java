package lichen.orm.services;

import org.hibernate.HibernateException;
import org.hibernate.cfg.Configuration;

/**
 * Configures Hibernate.
 */
public interface HibernateConfiger {

    /**
     * Configures Hibernate.
     *
     * @param configuration
     *         the configuration object.
     * @throws HibernateException
     *          if any error occurs.
     */
    void config(Configuration configuration) throws HibernateException;

}
