package os.sdk.keepactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import os.sdk.keepactive.receiver.AssistReceiver;
import os.sdk.keepactive.service.AssistService;
import os.sdk.keepactive.service.ForegroundService;
import os.sdk.keepactive.service.NotificationPriorityService;
import os.sdk.keepactive.service.PermanentService;
import sdks.AppTestBase;

public class KeepAliveTest extends AppTestBase {

    private static Set<String> startedServices(ShadowApplication app) {
        Set<String> names = new HashSet<>();
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void startStartsServicesAndAlarmRestartsThemAndLostPeerIsWoken() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        Set<String> all = new HashSet<>();
        all.add(PermanentService.class.getName());
        all.add(AssistService.class.getName());
        all.add(ForegroundService.class.getName());
        all.add(NotificationPriorityService.class.getName());
        assertEquals(all, startedServices(shadowApp));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(app.getPackageName() + ".commerce.action.alarm.daemonprocess",
                shadowOf(alarm.operation).getSavedIntent().getAction());
        alarms.fireAlarm(alarm);
        idle();
        assertEquals(all, startedServices(shadowApp));

        // A PermanentService bound to its AssistService loses it.
        ComponentName assist = new ComponentName(app, AssistService.class);
        shadowApp.setComponentNameAndServiceForBindService(assist,
                Robolectric.buildService(AssistService.class).create().get().onBind(null));
        Robolectric.buildService(PermanentService.class).create().startCommand(0, 1);
        idle();
        // Connected, it keeps the peer alive: the peer starts itself.
        assertTrue(startedServices(shadowApp).contains(AssistService.class.getName()));
        ServiceConnection connection = shadowApp.getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(assist);
        List<Intent> broadcasts = shadowApp.getBroadcastIntents();
        assertEquals(AssistReceiver.class.getName(),
                broadcasts.get(broadcasts.size() - 1).getComponent().getClassName());
        idle();
        assertTrue(startedServices(shadowApp).contains(AssistService.class.getName()));
    }
}
