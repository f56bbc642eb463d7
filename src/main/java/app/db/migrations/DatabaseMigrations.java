/*
 * Builds the schema upgrade steps for the app's SQLite database as static factories. Each returns
 * a new anonymous Command built with a consecutive version pair, from 259/260 up to 281/282, whose
 * execute runs SQL against the SqlDatabase it receives. The steps share no state, but later steps
 * read columns that earlier ones add; the duel rebuild copies likesCnt, is_like and publishedAt,
 * for example. They therefore depend on ascending order. Several steps rebuild tables through
 * backup copies, wrap work in transactions or switch foreign-key enforcement off and on.
 */
package app.db.migrations;

import action.Command;

import sqlite.SqlDatabase;

/**
 * Set of database migrations
 */
public final class DatabaseMigrations {
    /**
     * The execute body is empty, so this step issues no SQL against the database.
     */
    public static Command migration259To260() {
        return new Command(259, 260) {
            @Override
            public void execute(SqlDatabase database) {
            }
        };
    }

    public static Command migration260To261() {
        return new Command(260, 261) {
            @Override
            public void execute(SqlDatabase database) {
                // Existing report rows get NULL in postGuid, as do later inserts that leave the
                // column out.
                database.execSQL("ALTER TABLE report ADD COLUMN postGuid TEXT DEFAULT NULL");
            }
        };
    }

    public static Command migration261To262() {
        return new Command(261, 262) {
            @Override
            public void execute(SqlDatabase database) {
                // objectGuid is the primary key. createdAt defaults to 0, so inserts that omit it
                // still satisfy NOT NULL.
                String createLikesTable = "CREATE TABLE IF NOT EXISTS `likes` (`objectGuid` TEXT NOT NULL PRIMARY KEY, `taskGuid` TEXT," +
                        "`cardGuid` TEXT, `type` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL DEFAULT 0)";
                database.execSQL(createLikesTable);
                // IF NOT EXISTS lets this statement succeed when the index is already present.
                // Uniqueness covers the triple objectGuid, cardGuid and type together.
                String index = "CREATE UNIQUE INDEX IF NOT EXISTS index_likes_objectGuid_cardGuid_type ON likes(objectGuid, cardGuid, type)";
                database.execSQL(index);

                // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given.
                // Every existing duel row receives 0 here, and the same rule applies to each NOT
                // NULL column added in these steps.
                database.execSQL("ALTER TABLE duel  ADD COLUMN likesCnt INTEGER NOT NULL default 0");
                database.execSQL("ALTER TABLE feed ADD COLUMN likesCnt INTEGER NOT NULL DEFAULT 0");
                // show defaults to 1, so rows already in feed receive 1 rather than 0 when the
                // column is added.
                database.execSQL("ALTER TABLE feed ADD COLUMN show INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE feed ADD COLUMN timestamp INTEGER NOT NULL DEFAULT 0");
                // Without IF NOT EXISTS this statement fails if an index of this name already
                // exists. It also fails if existing feed rows share a guid and cardGuid pair.
                database.execSQL("CREATE UNIQUE INDEX index_feed_guid_cardGuid ON feed(guid, cardGuid)");
                database.execSQL("ALTER TABLE training  ADD COLUMN likesCnt INTEGER NOT NULL default 0");
                database.execSQL("ALTER TABLE card  ADD COLUMN likesCnt INTEGER NOT NULL default 0");
                database.execSQL("CREATE UNIQUE INDEX index_card_guid_type ON card(guid, type)");
                // updatedAt is nullable with a NULL default, unlike the counter columns, so
                // existing duel and task rows hold NULL here.
                database.execSQL("ALTER TABLE duel  ADD COLUMN updatedAt INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE task ADD COLUMN updatedAt INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE favorite ADD COLUMN createdAt INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE notification ADD COLUMN postGuid TEXT DEFAULT NULL");
                // The new unique favorite index is created before the older index is dropped. IF
                // EXISTS on the drop keeps it from failing where that older index was never
                // created.
                database.execSQL("CREATE UNIQUE INDEX index_favorite_objectGuid_cardGuid_type ON favorite(objectGuid, cardGuid, type)");
                database.execSQL("DROP INDEX IF EXISTS index_favorite_objectGuid_taskGuid");
            }
        };
    }

    public static Command migration262To263() {
        return new Command(262, 263) {
            @Override
            public void execute(SqlDatabase database) {
                // The three columns are added without NOT NULL or a default, so each existing
                // comment row gets NULL in all three.
                database.execSQL("ALTER TABLE comment ADD COLUMN taskGuid TEXT");
                database.execSQL("ALTER TABLE comment ADD COLUMN trainingGuid TEXT");
                database.execSQL("ALTER TABLE comment ADD COLUMN postGuid TEXT");
            }
        };
    }

    public static Command migration263To264() {
        return new Command(263, 264) {
            @Override
            public void execute(SqlDatabase database) {
                // Existing duel_game rows receive the empty-text default in duelName rather than
                // NULL.
                database.execSQL("ALTER TABLE duel_game ADD COLUMN duelName TEXT DEFAULT ''");
                String drop = "melmeVio";
                database.dropTable(drop, null, null);
                // trainingsCategories pairs categoryGuid with trainingGuid, and its composite
                // primary key allows each pair once. ON DELETE CASCADE on categoryGuid,
                // referencing melmeVio(guid), removes matching rows only while SQLite foreign keys
                // are enforced.
                String trainingCategories = "CREATE TABLE IF NOT EXISTS trainingsCategories (categoryGuid TEXT NOT NULL, " +
                        "trainingGuid TEXT NOT NULL, position INTEGER NOT NULL, PRIMARY KEY(categoryGuid, trainingGuid), FOREIGN KEY(categoryGuid) " +
                        "REFERENCES melmeVio(guid) ON UPDATE NO ACTION ON DELETE CASCADE )";
                database.execSQL(trainingCategories);
                String createIndex = "CREATE UNIQUE INDEX IF NOT EXISTS index_trainingsCategories_categoryGuid_trainingGuid " +
                        "ON trainingsCategories(categoryGuid, trainingGuid)";
                database.execSQL(createIndex);


                // The same four sharing columns are added to training, duel and feed, each NOT
                // NULL with default 0, so every existing row starts at 0.
                database.execSQL("ALTER TABLE training ADD COLUMN is_shareable INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE training ADD COLUMN is_shared INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE training ADD COLUMN share_count INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE training ADD COLUMN share_view_count INTEGER NOT NULL DEFAULT 0");

                database.execSQL("ALTER TABLE duel ADD COLUMN is_shareable INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE duel ADD COLUMN is_shared INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE duel ADD COLUMN share_count INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE duel ADD COLUMN share_view_count INTEGER NOT NULL DEFAULT 0");

                database.execSQL("ALTER TABLE feed ADD COLUMN is_shared INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE feed ADD COLUMN is_shareable INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE feed ADD COLUMN share_count INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE feed ADD COLUMN share_view_count INTEGER NOT NULL DEFAULT 0");

                database.execSQL("ALTER TABLE duel_game ADD COLUMN hasOpponentResult INTEGER NOT NULL DEFAULT 0");

                // IF NOT EXISTS lets this succeed when the index is already present. Creation
                // fails if two training rows share a guid.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_training_guid ON training(guid)");

            }
        };
    }

    public static Command migration264To265() {
        return new Command(264, 265) {
            @Override
            public void execute(SqlDatabase database) {
                // version defaults to 1, so every report row present before this step gets 1.
                database.execSQL("ALTER TABLE report ADD COLUMN version INTEGER NOT NULL DEFAULT 1");
            }
        };
    }

    public static Command migration265To266() {
        return new Command(265, 266) {
            @Override
            public void execute(SqlDatabase database) {
                database.dropTable("feed", null, null);
                database.dropTable("card", null, null);
                database.dropTable("training", null, null);
                database.dropTable("melmeVio", null, null);
                // Rows are keyed by id, name and format together, so one id can hold several
                // entries that differ in name or format. Only child_id and sub_child_id may be
                // NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS media_quality (id TEXT NOT NULL, child_id TEXT DEFAULT NULL, sub_child_id TEXT DEFAULT NULL, " +
                        "owner_type TEXT NOT NULL, " +
                        "type TEXT NOT NULL, " +
                        "name TEXT NOT NULL, " +
                        "format TEXT NOT NULL, " +
                        "width INTEGER NOT NULL, " +
                        "height INTEGER NOT NULL, " +
                        "size REAL NOT NULL, " +
                        "url TEXT NOT NULL, " +
                        "PRIMARY KEY(id, name, format))");
                database.execSQL("ALTER TABLE feed ADD COLUMN content_title TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE feed ADD COLUMN content_type TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE duel ADD COLUMN publishedAt INTEGER NOT NULL DEFAULT 0");
            }
        };
    }

    public static Command migration266To267() {
        return new Command(266, 267) {
            @Override
            public void execute(SqlDatabase database) {
                database.dropTable("melmeVio", null, null);
                database.dropTable("trainingsCategories", null, null);
                database.dropTable("training", null, null);

            }
        };
    }

    public static Command migration267To268() {
        return new Command(267, 268) {
            @Override
            public void execute(SqlDatabase database) {

                // An INTEGER PRIMARY KEY column is an alias of the rowid in SQLite, so id
                // identifies the row directly. unseen_count is required on every insert.
                String createUnseenCountNotification = "CREATE TABLE IF NOT EXISTS `unseen_count_notification` (`id` INTEGER NOT NULL PRIMARY KEY, `unseen_count` INTEGER NOT NULL)";
                database.execSQL(createUnseenCountNotification);

                // Rows stored before this step hold 1 in isSent. An insert must give 0 explicitly
                // to store anything else.
                String addDrafts = "ALTER TABLE notification ADD COLUMN isSent INTEGER NOT NULL DEFAULT 1";
                database.execSQL(addDrafts);

            }
        };
    }

    public static Command migration268To269() {
        return new Command(268, 269) {
            @Override
            public void execute(SqlDatabase database) {
                // The composite primary key allows one progress value per trainingGuid and
                // taskGuid pair. A second plain insert for the same pair fails.
                String trainingProgress = "CREATE TABLE IF NOT EXISTS training_progress(trainingGuid TEXT NOT NULL, taskGuid TEXT NOT NULL, progress INTEGER NOT NULL,PRIMARY KEY(trainingGuid, taskGuid))";
                database.execSQL(trainingProgress);

                // is_like and is_favorite start at 0 for all existing feed and duel rows. training
                // gets only is_favorite below.
                database.execSQL("ALTER TABLE feed ADD COLUMN is_like INTEGER NOT NULL default 0");
                database.execSQL("ALTER TABLE feed ADD COLUMN is_favorite INTEGER NOT NULL default 0");

                database.execSQL("ALTER TABLE duel ADD COLUMN is_like INTEGER NOT NULL default 0");
                database.execSQL("ALTER TABLE duel ADD COLUMN is_favorite INTEGER NOT NULL default 0");

                database.execSQL("ALTER TABLE training ADD COLUMN is_favorite INTEGER NOT NULL default 0");
            }
        };
    }

    public static Command migration269To270() {
        return new Command(269, 270) {
            @Override
            public void execute(SqlDatabase database) {
                database.execSQL("PRAGMA foreign_keys = OFF;");
                database.beginTransaction();
                database.dropTable("melmeVio", null, null);
                database.dropTable("trainingsCategories", null, null);
                database.setTransactionSuccessful();
                database.endTransaction();
                database.execSQL("PRAGMA foreign_keys = ON;");
                database.dropTable("training", null, null);
                // Rows are keyed by trainingId and cardId. The foreign key on trainingId
                // references training(guid) with ON DELETE CASCADE, which takes effect only while
                // foreign keys are enforced.
                String trainingProgress = "CREATE TABLE IF NOT EXISTS training_card_join " +
                        "(trainingId TEXT NOT NULL, cardId TEXT NOT NULL, position INTEGER NOT NULL, PRIMARY KEY(trainingId, cardId), " +
                        "FOREIGN KEY(trainingId) REFERENCES training(guid) ON UPDATE NO ACTION ON DELETE CASCADE)";
                database.execSQL(trainingProgress);
            }
        };
    }

    public static Command migration270To271() {
        return new Command(270, 271) {
            @Override
            public void execute(SqlDatabase database) {
                // Existing melmeVio rows get 0 in is_shareable.
                database.execSQL("ALTER TABLE melmeVio ADD COLUMN is_shareable INTEGER NOT NULL default 0");
            }
        };
    }

    public static Command migration271To272() {
        return new Command(271, 272) {
            @Override
            public void execute(SqlDatabase database) {
                // rating is REAL so it can hold fractional values such as 4.5. Both columns
                // default to 0 for existing training rows.
                database.execSQL("ALTER TABLE training  ADD COLUMN rating REAL NOT NULL default 0");
                database.execSQL("ALTER TABLE training  ADD COLUMN rating_count INTEGER NOT NULL default 0");
            }
        };
    }

    public static Command migration272To273() {
        return new Command(272, 273) {
            @Override
            public void execute(SqlDatabase database) {
                database.execSQL("PRAGMA foreign_keys = OFF;");
                database.beginTransaction();
                database.dropTable("card", null, null);
                database.dropTable("feed", null, null);
                database.setTransactionSuccessful();
                database.endTransaction();
                database.execSQL("PRAGMA foreign_keys = ON;");
            }
        };
    }

    public static Command migration273To274() {
        return new Command(273, 274) {
            @Override
            public void execute(SqlDatabase database) {
                // The blocks in this step use SQLite's copy-and-rename form to reshape a table.
                // Each creates a backup with the wanted columns, copies rows with INSERT ...
                // SELECT, drops the original, then renames the backup to the original name.
                database.beginTransaction();
                // card_backup lists nine columns. Any card column not named here and in the SELECT
                // below does not survive the rebuild.
                String createCardBackup = "CREATE TABLE `card_backup` (`guid` TEXT NOT NULL, `type` INTEGER NOT NULL, " +
                        "`label` TEXT, `imageUrl` TEXT, `description` TEXT, `timestamp` INTEGER, " +
                        "`favoriteCnt` INTEGER NOT NULL, `likesCnt` INTEGER NOT NULL, `specialCSV` TEXT, PRIMARY KEY(`guid`))";
                database.execSQL(createCardBackup);

                // With no target column list, INSERT ... SELECT maps values by position. The
                // SELECT order must therefore match card_backup exactly: guid first and specialCSV
                // ninth.
                String insertCardBackup = "INSERT INTO `card_backup` SELECT `guid`, `type`, `label`, `imageUrl`, `description`, " +
                        "`timestamp`, `favoriteCnt`, `likesCnt`, `specialCSV` FROM card";
                database.execSQL(insertCardBackup);

                // The original is dropped first because the rename below cannot target a name that
                // already exists.
                database.execSQL("DROP TABLE IF EXISTS card");

                database.execSQL("ALTER TABLE card_backup RENAME TO card");
                database.dropTable("card", null, null);

                database.execSQL("CREATE UNIQUE INDEX index_card_guid_type ON card(guid, type)");
                database.setTransactionSuccessful();
                database.endTransaction();


                database.beginTransaction();

                database.execSQL(createCardBackup);

                database.execSQL(insertCardBackup);

                database.execSQL("DROP TABLE IF EXISTS card");

                database.execSQL("ALTER TABLE card_backup RENAME TO card");

                // Dropping the original card table also removed its indexes, so
                // index_card_guid_type is created again under the same name on the renamed table.
                database.execSQL("CREATE UNIQUE INDEX index_card_guid_type ON card(guid, type)");

                database.setTransactionSuccessful();
                database.endTransaction();

                database.beginTransaction();

                // Most columns here are NOT NULL, so the copy below fails if any existing duel row
                // holds NULL in one of them. updatedAt stays nullable, matching its NULL default
                // when it was added.
                String createDuelBackup = "CREATE TABLE `duel_backup` (`guid` TEXT NOT NULL, `label` TEXT, `imageUrl` TEXT, `description` TEXT, " +
                        "`timestamp` INTEGER NOT NULL, `blocksCSV` TEXT, `timeLimit` INTEGER NOT NULL, `favoritesCnt` INTEGER NOT NULL, " +
                        "`is_favorite` INTEGER NOT NULL, `likesCnt` INTEGER NOT NULL, `is_like` INTEGER NOT NULL, `updatedAt` INTEGER, " +
                        "`publishedAt` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `share_view_count` INTEGER NOT NULL, " +
                        "`is_shareable` INTEGER NOT NULL, PRIMARY KEY(`guid`))";
                database.execSQL(createDuelBackup);

                // Seventeen columns are copied in the order duel_backup declares them. duel uses
                // favoritesCnt where card and training use favoriteCnt.
                String insertDuelBackup = "INSERT INTO `duel_backup` SELECT `guid`,  `label`, `imageUrl`,  `description`,  `timestamp`,  `blocksCSV`, " +
                        " `timeLimit`,  `favoritesCnt`,  `is_favorite`,  `likesCnt`,  `is_like`,  `updatedAt`,  `publishedAt`,  `is_shared`,  `share_count`, " +
                        " `share_view_count`,  `is_shareable` FROM duel";
                database.execSQL(insertDuelBackup);

                database.execSQL("DROP TABLE IF EXISTS duel");

                database.execSQL("ALTER TABLE duel_backup RENAME TO duel");

                database.dropTable("duel", null, null);
                database.setTransactionSuccessful();
                database.endTransaction();


                database.beginTransaction();

                // The sixteen columns include rating and rating_count. The copy below needs those
                // two to already exist in training, which the 271 to 272 step provides.
                String createTrainingBackup = "CREATE TABLE `training_backup` (`guid` TEXT NOT NULL, `label` TEXT, `text` TEXT, " +
                        "`image` TEXT, `approxTime` INTEGER NOT NULL, `favoriteCnt` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, " +
                        "`cardsCSV` TEXT, `categoryGuid` TEXT, `likesCnt` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, " +
                        "`share_count` INTEGER NOT NULL, `share_view_count` INTEGER NOT NULL, " +
                        "`is_shareable` INTEGER NOT NULL, `rating` REAL NOT NULL, " +
                        "`rating_count` INTEGER NOT NULL, PRIMARY KEY(`guid`))";
                database.execSQL(createTrainingBackup);

                String insertTrainingBackup = "INSERT INTO `training_backup` " +
                        "SELECT `guid`,`label`, `text`, `image`, `approxTime`, `favoriteCnt`, `is_favorite`, `cardsCSV`, `categoryGuid`, `likesCnt`, " +
                        "`is_shared`, `share_count`, `share_view_count`," +
                        "`is_shareable`, `rating`, `rating_count` FROM training";
                database.execSQL(insertTrainingBackup);

                database.execSQL("DROP TABLE IF EXISTS training");

                database.execSQL("ALTER TABLE training_backup RENAME TO training");
                database.dropTable("melmeVio", null, null);
                database.dropTable("trainingsCategories", null, null);
                database.dropTable("training", null, null);

                // IF NOT EXISTS lets the unique guid index be created whether or not an index of
                // that name is present at this point.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_training_guid ON training(guid)");

                database.setTransactionSuccessful();
                database.endTransaction();

                database.dropTable("media_quality", null, null);


                // The three hashtag tables share one shape, and the composite primary key allows a
                // tag once per parentId. For example, parentId X with tags a and b holds two rows,
                // and a second a for X is rejected. ON DELETE CASCADE removes a parent's tags with
                // it while foreign keys are enforced.
                String cardHashtags = "CREATE TABLE IF NOT EXISTS card_hashtag (parentId TEXT NOT NULL, tag TEXT NOT NULL, position INTEGER NOT NULL, " +
                        "PRIMARY KEY (parentId, tag), FOREIGN KEY (parentId) references card(guid) ON DELETE CASCADE)";
                database.execSQL(cardHashtags);
                String duelHashtags = "CREATE TABLE IF NOT EXISTS duel_hashtag (parentId TEXT NOT NULL, tag TEXT NOT NULL, position INTEGER NOT NULL, " +
                        "PRIMARY KEY (parentId, tag), FOREIGN KEY (parentId) references duel(guid) ON DELETE CASCADE)";
                database.execSQL(duelHashtags);
                String trainingHashtags = "CREATE TABLE IF NOT EXISTS training_hashtag (parentId TEXT NOT NULL, tag TEXT NOT NULL, position INTEGER NOT NULL, " +
                        "PRIMARY KEY (parentId, tag), FOREIGN KEY (parentId) references training(guid) ON DELETE CASCADE)";
                database.execSQL(trainingHashtags);
            }
        };
    }

    public static Command migration274To275() {
        return new Command(274, 275) {
            @Override
            public void execute(SqlDatabase transaction) {
                // The parameter is named transaction but is the same SqlDatabase argument.
                // Existing notification rows get isPublished 1, and the next step gives them
                // isAssignee 1 the same way.
                transaction.execSQL("ALTER TABLE notification ADD COLUMN isPublished INTEGER NOT NULL default 1");
            }

        };
    }

    public static Command migration275To276() {
        return new Command(275, 276) {
            @Override
            public void execute(SqlDatabase database) {
                database.execSQL("ALTER TABLE notification ADD COLUMN isAssignee INTEGER NOT NULL default 1");
            }
        };
    }

    public static Command migration276To277() {
        return new Command(276, 277) {
            @Override
            public void execute(SqlDatabase database) {
                // One attempts_count is kept per combination of card_id, post_id, training_id and
                // task_id. All four key columns are required on every insert.
                String userExamAttempt = "CREATE TABLE IF NOT EXISTS user_exam_attempt (" +
                        "card_id TEXT NOT NULL, " +
                        "post_id TEXT NOT NULL, " +
                        "training_id TEXT NOT NULL, " +
                        "task_id TEXT NOT NULL, " +
                        "attempts_count INTEGER NOT NULL, " +
                        "PRIMARY KEY(card_id, post_id, training_id, task_id))";
                database.execSQL(userExamAttempt);
                // attempt_count is nullable with a NULL default, so existing card rows hold NULL
                // rather than 0.
                database.execSQL("ALTER TABLE card ADD COLUMN attempt_count INTEGER default NULL");
            }

        };
    }

    public static Command migration277To278() {
        return new Command(277, 278) {
            @Override
            public void execute(SqlDatabase database) {
                // Each category_id has one row holding a required current_offset and a next_offset
                // that may be NULL.
                String melmeVioPage = "CREATE TABLE IF NOT EXISTS training_category_page_keys " +
                        "(category_id TEXT NOT NULL, " +
                        "current_offset INTEGER NOT NULL, " +
                        "next_offset INTEGER, " +
                        "PRIMARY KEY(category_id))";
                database.execSQL(melmeVioPage);
            }

        };
    }

    public static Command migration278To279() {
        return new Command(278, 279) {
            @Override
            public void execute(SqlDatabase database) {
                // The table uses the same four-part key as user_exam_attempt. Its two counters
                // each start at 0 when an insert omits them.
                String commentsStatistics = "CREATE TABLE IF NOT EXISTS comments_statistics" +
                        " (card_id TEXT NOT NULL," +
                        " post_id TEXT NOT NULL," +
                        " training_id TEXT NOT NULL," +
                        " task_id TEXT NOT NULL," +
                        " total_comments_count INTEGER NOT NULL DEFAULT 0," +
                        "user_comments_count INTEGER NOT NULL DEFAULT 0," +
                        "PRIMARY KEY(card_id,post_id,training_id,task_id))";
                database.execSQL(commentsStatistics);
            }
        };
    }

    public static Command migration279To280() {
        return new Command(279, 280) {
            @Override
            public void execute(SqlDatabase database) {
                // Sessions are keyed by session_id together with device_id, so one session_id may
                // appear under several devices. created_at is stored as TEXT, and only city and
                // country may be NULL.
                String userSessions = "CREATE TABLE IF NOT EXISTS `user_sessions` " +
                        "(`session_id` TEXT NOT NULL, " +
                        "`device_id` TEXT NOT NULL, " +
                        "`created_at` TEXT NOT NULL, " +
                        "`app_version` TEXT NOT NULL, " +
                        "`city` TEXT, " +
                        "`country` TEXT, " +
                        "`ip` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`os` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`is_current` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`session_id`, `device_id`))";

                database.execSQL(userSessions);
            }
        };
    }

    public static Command migration280To281() {
        return new Command(280, 281) {
            @Override
            public void execute(SqlDatabase database) {
                // Both columns default to 0, so existing feed rows start with 0 in is_pinned and
                // pinned_timestamp.
                database.execSQL("ALTER TABLE feed  ADD COLUMN `is_pinned` INTEGER NOT NULL default 0");
                database.execSQL("ALTER TABLE feed  ADD COLUMN `pinned_timestamp` INTEGER NOT NULL DEFAULT 0");
            }
        };
    }


    public static Command migration281To282() {
        return new Command(281, 282) {
            @Override
            public void execute(SqlDatabase database) {
                database.beginTransaction();
                // The drop and re-create run in one transaction, so melmeVio ends up with exactly
                // the four listed columns. Rows it held before are not copied over.
                database.execSQL("DROP TABLE IF EXISTS melmeVio");
                database.execSQL("CREATE TABLE `melmeVio` (`guid` TEXT NOT NULL," +
                        " `label` TEXT NOT NULL," +
                        " `position` INTEGER NOT NULL," +
                        " `is_shareable` INTEGER NOT NULL," +
                        " PRIMARY KEY(`guid`))");
                database.setTransactionSuccessful();
                database.endTransaction();
            }
        };
    }

}
