package com.cyteza.globalmls.data.db.model.manage;

/**
 * The signed account: the user, their office and their business card.
 */
public class Account {

    private User user;
    private Office office;

    private BCard bCard;

    /**
     * True when none of the three parts is set.
     */
    public boolean isEmpty() {
        // One set part is enough for this to return false. It returns true only when all three are
        // null.
        return user == null && office == null && bCard == null;
    }

    public BCard getBCard() {
        return bCard;
    }

    public void setbCard(BCard bCard) {
        this.bCard = bCard;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Office getOffice() {
        return office;
    }

    public void setOffice(Office office) {
        this.office = office;
    }
}
