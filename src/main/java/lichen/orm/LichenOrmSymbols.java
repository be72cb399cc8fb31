package lichen.orm;

/**
 * Symbols for Hibernate ORM module.
 */
public final class LichenOrmSymbols {

    /**
     * The name of the configuration file that will be used to configure Hibernate.
     */
    public static final String HIBERNATE_CFG_FILE = "lichen.cfg.hibernate";
    /**
     * The name of the configuration file that will be used to configure database.
     */
    public static final String DATABASE_CFG_FILE = "lichen.cfg.db";
}
