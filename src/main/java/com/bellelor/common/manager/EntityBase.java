package com.bellelor.common.manager;

/**
 * Envelope of every server response: result 0 is success, other values are the codes of
 * ReturnResultEnum, and resultMessage is the text to show. It holds no data field, because each
 * subclass declares its own data of its own type.
 */
public class EntityBase {
    private int result;
    private String resultMessage;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
