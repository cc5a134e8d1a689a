/*
 * Process-wide holder for a SessionRepository, reached through the INSTANCE singleton backed by a
 * static field. refreshSession creates the repository on first use, then refreshes it only when
 * shouldRefresh() reports true.
 */
package app.core;

public final class SessionHolder {
    public static final SessionHolder INSTANCE;

    /**
     * Static, so every user of the holder shares one repository; it stays null until it is set or
     * refreshSession creates it.
     */
    public static SessionRepository sharedSessionRepository;

    private SessionHolder() {
        // Prevent instantiation
    }

    public final SessionRepository getSessionRepository() {
        SessionRepository repository = sharedSessionRepository;
        if (repository != null) {
            return repository;
        }
        Checks.throwUninitializedProperty("sharedSessionRepository");
        return null;
    }

    public final void setSessionRepository(SessionRepository sessionRepository) {
        Checks.checkNotNullParameter(sessionRepository, "<set-?>");
        sharedSessionRepository = sessionRepository;
    }

    public static final void refreshSession() {
        // Any Exception from creating, checking or refreshing is caught and dropped, so callers
        // never see a failure; Errors still propagate.
        try {
            if (sharedSessionRepository == null) {
                SessionHolder sessionHolder = INSTANCE;
                sessionHolder.setSessionRepository(SessionRepository.Companion.create());
            }
            if (INSTANCE.getSessionRepository().shouldRefresh()) {
                INSTANCE.getSessionRepository().refresh();
            }
        } catch (Exception e) {
            // Ignore exceptions from session refresh
        }
    }

    static {
        SessionHolder sessionHolder = new SessionHolder();
        INSTANCE = sessionHolder;
    }
}
