package app.core;

import lv.lmt.manslmt.networking.login.models.TokenModel;
import lv.lmt.manslmt.utils.Const;

public class LoginResult {

	public final Const.Status2 status;
	public String message;
	public TokenModel token;

	/**
	 * Failure form: the token stays null.
	 */
	public LoginResult(Const.Status2 status, String message) {
		this.status = status;
		this.message = message;
	}

	/**
	 * Success form: the status is always STATUS_SUCCESS and the message stays null.
	 */
	public LoginResult(TokenModel token) {
		this.token = token;
		status = Const.Status2.STATUS_SUCCESS;
	}

	public String getMessage() {
		return message;
	}

	public Const.Status2 getStatus() {
		return status;
	}

	public TokenModel getToken() {
		return token;
	}
}
