/*
 * Carries a login outcome: the token constructor always sets success and leaves message null,
 * while the other takes any status with a message and leaves token null.
 */
package app.core;

import lv.lmt.manslmt.networking.login.models.TokenModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;

public class LoginResult {

	public final ResultStatus status;
	public String message;
	public TokenModel token;

	public LoginResult(ResultStatus status, String message) {
		this.status = status;
		this.message = message;
	}

	public LoginResult(TokenModel token) {
		this.token = token;
		status = ResultStatus.STATUS_SUCCESS;
	}

	public String getMessage() {
		return message;
	}

	public ResultStatus getStatus() {
		return status;
	}

	public TokenModel getToken() {
		return token;
	}
}
