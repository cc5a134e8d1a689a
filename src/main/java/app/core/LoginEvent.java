/*
 * Carries the token of a finished number-and-password login, or the failure status and message.
 */
package app.core;

import lv.lmt.manslmt.networking.login.models.TokenModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the login with number and password ends.
 */
public class LoginEvent extends ResultEvent {
    public TokenModel result;

    public LoginEvent(TokenModel result) {
        this.result = result;
    }

    /**
     * This constructor leaves result null, so getResult returns null on failure.
     */
    public LoginEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public TokenModel getResult() {
        return result;
    }
}
