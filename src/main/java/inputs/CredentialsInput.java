package inputs;

/** What the sign-in form holds: a login (e-mail) and a password, checked by {@code validation.CredentialsValidationRule}. */
public class CredentialsInput {

    private final String login;
    private final String password;

    public CredentialsInput(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
