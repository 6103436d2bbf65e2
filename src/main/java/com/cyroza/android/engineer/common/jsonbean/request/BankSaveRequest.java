package com.cyroza.android.engineer.common.jsonbean.request;

/**
 * Carries three bank-card strings as a request body: card number, bank name and cardholder name.
 * The bean itself runs no checks.
 */
public class BankSaveRequest {
    /**
     * The card number is kept as a String, so leading zeros survive and no length limit applies.
     */
    private String bankCard;
    private String bankName;
    private String cardholderName;

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }
}
