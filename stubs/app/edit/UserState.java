package app.edit;

/** Stands for the HiAnalytics SDK's user-lock check: the user here is always unlocked. */
public final class UserState {
    public static final UserState INSTANCE = new UserState();

    public boolean isUserUnlocked() {
        return true;
    }
}
