/* Stand-in for RxPermissions 2 (com.github.tbruyelle:rxpermissions, not served): requests permissions for real through a headless androidx Fragment and emits one Permission per name. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On subscription (on the main thread), asks the system for the permissions not yet granted
     * and emits one Permission per name, in the order given, then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> request(permissions));
    }

    private Observable<Permission> request(String[] permissions) {
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = fragment();
            }
            PublishSubject<Permission> subject = fragment.pending.get(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.pending.put(permission, subject);
                toAsk.add(permission);
            }
            results.add(subject);
        }
        if (!toAsk.isEmpty()) {
            fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.concat(Observable.fromIterable(results));
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) found;
        }
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /** The headless fragment that asks the system and hands the answers to the waiting subjects. */
    public static class RxPermissionsFragment extends Fragment {
        final Map<String, PublishSubject<Permission>> pending = new LinkedHashMap<>();

        public RxPermissionsFragment() {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Map<String, Boolean> answers = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                answers.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            // Emitted in the order asked, which concat waits in; an empty answer (the request was
            // interrupted) counts everything still waiting as denied.
            for (Map.Entry<String, PublishSubject<Permission>> entry : new LinkedHashMap<>(pending).entrySet()) {
                String name = entry.getKey();
                if (!answers.isEmpty() && !answers.containsKey(name)) {
                    continue;
                }
                pending.remove(name);
                Boolean granted = answers.get(name);
                entry.getValue().onNext(new Permission(name, granted != null && granted,
                        shouldShowRequestPermissionRationale(name)));
                entry.getValue().onComplete();
            }
        }
    }
}
