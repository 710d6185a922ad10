// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business.data;

public class UserInfo {
    public String user_id;
    public String account;
    public String nick_name;
    public String avatar;
}
