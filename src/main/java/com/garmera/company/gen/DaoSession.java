/*
 * Holds one DraftEntityDao bound to a per-session copy of the master's config, so each session
 * keeps its own identity cache while sharing the one database.
 */
package com.garmera.company.gen;

import com.garmera.company.entity.DraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig draftEntityDaoConfig;

    private final DraftEntityDao draftEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope is not shared with other sessions
        // built from the same map. The map must contain DraftEntityDao, which DaoMaster registers.
        draftEntityDaoConfig = daoConfigMap.get(DraftEntityDao.class).clone();
        draftEntityDaoConfig.initIdentityScope(type);

        draftEntityDao = new DraftEntityDao(draftEntityDaoConfig, this);

        registerDao(DraftEntity.class, draftEntityDao);
    }

    public void clear() {
        // Empties only the cache; rows in the database are untouched.
        draftEntityDaoConfig.clearIdentityScope();
    }

    public DraftEntityDao getDraftEntityDao() {
        return draftEntityDao;
    }

}
