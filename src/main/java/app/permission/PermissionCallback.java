package app.permission;

/**
 * 权限申请结果回调（见 app.util.PermissionRequester）
 */
public interface PermissionCallback {

    /**
     * 全部权限已授予
     */
    void onGranted();

    /**
     * 有权限被拒绝，但还可以再次申请
     */
    void onDenied();

    /**
     * 有权限被拒绝且勾选了“不再询问”，只能到设置中开启
     */
    void onDeniedForever();
}
