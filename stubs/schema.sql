-- Stand-in hotel emulator (stubs/): the tables the plugin reads, with a user rank 1, an admin rank 7
-- and a few example users with balances of currency types 103 (GOTW), 104 (event points) and 105.
CREATE TABLE IF NOT EXISTS users (
    id INT NOT NULL PRIMARY KEY,
    username VARCHAR(50) NOT NULL UNIQUE,
    `rank` INT NOT NULL DEFAULT 1,
    online ENUM('0', '1') NOT NULL DEFAULT '0'
);
CREATE TABLE IF NOT EXISTS users_currency (
    user_id INT NOT NULL,
    type INT NOT NULL,
    amount INT NOT NULL DEFAULT 0,
    PRIMARY KEY (user_id, type)
);
CREATE TABLE IF NOT EXISTS permissions (
    id INT NOT NULL PRIMARY KEY,
    rank_name VARCHAR(25) NOT NULL
);
INSERT IGNORE INTO permissions (id, rank_name) VALUES (1, 'User'), (7, 'Admin');
INSERT IGNORE INTO users (id, username, `rank`) VALUES (1, 'alice', 1), (2, 'bob', 1), (3, 'carol', 1), (4, 'admin', 7);
INSERT IGNORE INTO users_currency (user_id, type, amount) VALUES
    (1, 103, 5), (1, 104, 20), (1, 105, 10),
    (2, 103, 2), (2, 104, 15), (2, 105, 10),
    (3, 103, 7), (3, 104, 30), (3, 105, 10),
    (4, 105, 10);
