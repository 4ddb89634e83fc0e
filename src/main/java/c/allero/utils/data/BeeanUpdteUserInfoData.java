package c.allero.utils.data;

/**
 * Answer of updateUserInfo; its callers read only the result.
 */
public class BeeanUpdteUserInfoData extends BeeanResult<Object> {
}
