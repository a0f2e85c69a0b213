/*
 * Stand-in for the hotel emulator's database: creates the database named in config.ini when it is
 * missing, its tables from schema.sql, and hands out a MariaDB data source on it.
 */
package com.eu.habbo.database;

import com.eu.habbo.core.Settings;
import org.mariadb.jdbc.MariaDbDataSource;

import javax.sql.DataSource;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

public class Database {

    private final MariaDbDataSource dataSource;

    public Database(Settings config) throws SQLException {
        String server = "jdbc:mariadb://" + config.getValue("db.hostname") + ":" + config.getValue("db.port") + "/";
        String user = config.getValue("db.username");
        String password = config.getValue("db.password");
        try (Connection connection = DriverManager.getConnection(server, user, password);
             Statement statement = connection.createStatement()) {
            // Unlike the emulator, which pools connections to a database that must already exist,
            // this stub creates the database and its schema.sql tables and hands out one unpooled
            // data source.
            statement.execute("CREATE DATABASE IF NOT EXISTS `" + config.getValue("db.database") + "`");
        }
        this.dataSource = new MariaDbDataSource(server + config.getValue("db.database"));
        this.dataSource.setUser(user);
        this.dataSource.setPassword(password);

        String schema = new Scanner(Database.class.getResourceAsStream("/schema.sql"), "UTF-8").useDelimiter("\\A").next();
        try (Connection connection = this.dataSource.getConnection();
             Statement statement = connection.createStatement()) {
            for (String sql : schema.split(";")) {
                if (!sql.trim().isEmpty()) {
                    statement.execute(sql);
                }
            }
        }
    }

    public DataSource getDataSource() {
        return this.dataSource;
    }
}
