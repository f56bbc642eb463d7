package app.events;

import xl.k_2;

/**
 * Action for a mailto link. mail holds the whole link exactly as passed to handleLink.
 */
public final class EmailAction implements DeliveryPresenter.Action {
    private final String mail;


    public EmailAction(String mail){
        k_2.g(mail, "mail");
        this.mail = mail;
    }

    public final String getMail(){
        return mail;
    }
}
