package user;

import com.brinetia.common.model.models.user.BaseUser;

//Base class for UserManager which can work with the app through the basic BaseUser options
public abstract class UserManagerBase<T extends BaseUser> {
    //Static Exception created when the class is initialized
    private static final Exception NULL_USER_EXCEPTION = new Exception("User from UserManager is null when it should not be");

    /**
     * Static nested class, so it needs no UserManagerBase instance or type argument.
     */
    public static final class UserManagerItem { }
}
