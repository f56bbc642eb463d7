package inputs;

/** A new password and its repetition, checked by {@code validation.ConfirmPasswordValidationRule}. */
public class ConfirmPasswordInput {

    private final String password;
    private final String confirmPassword;

    public ConfirmPasswordInput(String password, String confirmPassword) {
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
