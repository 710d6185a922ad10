/*
 * Checked exception that carries an int state alongside its message. The state stays -1 unless the
 * two-argument constructor or setState supplies it, and toString puts state, message and class
 * name into one braced text.
 */
package com.belvivia.appupdate;

public class UpdateException extends Exception {

    /**
     * 如果捕捉异常 判断异常的状态码
     */
    private int state = -1;

    public UpdateException(String message) {
        super(message);
    }

    public UpdateException(String message, int state) {
        super(message);
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("UpdateException");
        buff.append("{");
        buff.append("state=").append(state).append("\n");
        buff.append("message=").append(getMessage()).append("\n");
        // Throwable's getLocalizedMessage returns getMessage unless overridden, so a non-null
        // message is printed in this branch as well as on the line above.
        if (getLocalizedMessage() != null) {
            buff.append(getClass().getName()).append(": ").append(getLocalizedMessage());
        } else {
            buff.append(getClass().getName());
        }
        buff.append('}');
        return buff.toString();
    }
}
