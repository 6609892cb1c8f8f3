/*
 * Shows a full-screen splash screen and then either seeds the workout database or fetches ad ids
 * and moves on to MainActivity. On a fresh database, onCreate passes control to
 * InsertExercisesTask and stops. Otherwise it copies the consent status into ConsentPrefs and
 * schedules DelayedStart one second out. DelayedStart calls loadAds, which sends a single GET
 * request. Its callback writes ad unit ids into AdConfig's static fields, builds and loads the
 * interstitial kept in BaseApp, starts MainActivity and finishes this activity. The canStart flag
 * is the state shared between onDestroy and the delayed runnable. The three public insert methods
 * write fixed seed rows through db, so they need onCreate to have set it.
 */
package com.lannera.workout.weightlose.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.internal.ANRequestQueue;

import app.ui.AdConfig;
import app.ui.common.AppConstants;
import app.ui.database.DatabaseHelper;

import com.facebook.ads.InterstitialAd;
import com.lannera.workout.weightlose.R;
import com.lannera.workout.weightlose.config.ConsentPrefs;
import com.lannera.workout.weightlose.tasks.InsertExercisesTask;
import com.lannera.workout.weightlose.utils.BaseApp;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On the ad path, the network callback is the only place that starts MainActivity and calls
 * finish(). On the seeding path, what happens next is left to InsertExercisesTask.
 */
public class Splash_activity extends AppCompatActivity {
    /**
     * Set in onCreate before the seeding check. insertExercises, insertExerciseLevels and
     * insertDefaultLevel all dereference it, so they must not run before onCreate.
     */
    public DatabaseHelper db;
    /**
     * Assigned only on the non-seeding path, after the delayed start is scheduled. Nothing in this
     * class reads it back.
     */
    public Splash_activity activityRef;
    /**
     * Starts true and is cleared only in onDestroy. DelayedStart reads it on the main looper,
     * which is the same thread onDestroy runs on, so the flag needs no locking.
     */
    public boolean canStart = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView on the line below.
        // Requesting it after content is added fails on Android.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is set before the database check, so the splash shows on both the seeding
        // path and the ad path.
        setContentView(R.layout.activity_splash_activity);
        // The helper gets the activity as its context. The same instance serves the row count
        // below and every insert method further down.
        this.db = new DatabaseHelper(this);
        // A row count of 0 in "ActivityInformation" is treated as "not yet seeded". That
        // path returns early, so the one-second delay and the consent step below are skipped, and
        // whatever follows is up to InsertExercisesTask.
        if (this.db.getRowCount("ActivityInformation") == 0) {
            new InsertExercisesTask(this).execute();
            // Returning here also leaves activityRef null and does not call applyConsentStatus, so
            // ConsentPrefs keeps whatever value it already had on this launch.
            return;
        }
        // A Handler built with no argument binds to the looper of the calling thread, which here
        // is the main thread. DelayedStart therefore runs on the UI thread, at least 1000 ms later
        // and never before onCreate has returned.
        new Handler().postDelayed(new DelayedStart(), 1000L);
        this.activityRef = this;
        // This runs synchronously within onCreate, so ConsentPrefs.nonPersonalized is already
        // updated before DelayedStart can fire and before any ad request is sent.
        this.applyConsentStatus();
    }

    @Override
    public void onDestroy() {
        // Left before the delayed start ran: open nothing after the user has gone.
        canStart = false;
        super.onDestroy();
    }

    /**
     * This is a non-static inner class, so it reads the canStart field of the activity instance
     * that posted it, not a shared copy.
     */
    public class DelayedStart implements Runnable {
        @Override
        public void run() {
            // If the activity is destroyed during the one-second wait, neither the ad request nor
            // the later move to MainActivity ever starts.
            if (canStart) {
                loadAds();
            }
        }
    }

    /**
     * Maps the consent SDK's status onto the process-wide ConsentPrefs.nonPersonalized flag.
     * PERSONALIZED sets it to false and NON_PERSONALIZED sets it to true. Any other status, such
     * as UNKNOWN, leaves the flag as it already was. For example, a value set earlier in the same
     * process survives unchanged.
     */
    public void applyConsentStatus() {
        // Each comparison, and the log line below, fetches the status from ConsentInformation
        // again instead of holding it in a local variable.
        if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.PERSONALIZED) {
            ConsentPrefs.nonPersonalized = false;
        }
        if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            ConsentPrefs.nonPersonalized = true;
        }
        Log.d("consentStatus setting", String.valueOf(ConsentInformation.getInstance(this).getConsentStatus()));
        // Called after the mapping, so the NPA log reflects the value just written, or the
        // unchanged one when neither status matched.
        logNpaStatus();
    }

    /**
     * Requests the ad unit ids and, once the response or an error arrives, creates the shared
     * interstitial and moves on to MainActivity. Navigation happens only inside these callbacks.
     */
    public void fetchAds() {
        // A plain GET with no query parameters or headers. The body is expected to be a JSON
        // object with a boolean "success" and, when that is true, a "data" object of string ids.
        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>("http://ads.example/cric/Fitness_Ads.php");
        ANRequest request = new ANRequest<>(builder);
        // The listener and the response type are assigned straight to the request's fields instead
        // of through the builder. Both are set before the request is queued, because the queue may
        // start executing it as soon as it is added.
        request.mStringRequestListener = new StringRequestListener() {

            @Override
            public void onResponse(String response) {
                // Every JSONException is caught and only printed, so a body that is not JSON, a
                // missing "success" key or a missing id key never stops the navigation that
                // follows the try block.
                try {
                    JSONObject json = new JSONObject(response);
                    // When "success" is false, every AdConfig id stays as it was. The onError path
                    // relies on this by passing in exactly that body.
                    if (json.getBoolean("success")) {
                        JSONObject data = json.getJSONObject("data");
                        // The five keys are copied in this order, and each getString throws on an
                        // absent key. A partial "data" object therefore updates only the fields
                        // before the first missing key. Example: if native1 and native_banner1 are
                        // present but native_banner2 is absent, nativeId and nativeBannerId1
                        // change and the other three keep their earlier values.
                        AdConfig.nativeId = data.getString("native1");
                        AdConfig.nativeBannerId1 = data.getString("native_banner1");
                        AdConfig.nativeBannerId2 = data.getString("native_banner2");
                        AdConfig.nativeBannerId3 = data.getString("native_banner3");
                        AdConfig.interstitialId = data.getString("interstitial");
                        // Logs the interstitial id under the tag ADS, only when all five ids were
                        // read without an exception.
                        Log.e("ADS", AdConfig.interstitialId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block whether parsing succeeded or not. The interstitial is
                // built from whatever AdConfig.interstitialId holds at that moment and replaces
                // any instance BaseApp already had. It is given the application context rather
                // than this activity, which finishes a few lines below.
                BaseApp.interstitialAd = new InterstitialAd(Splash_activity.this.getApplicationContext(), AdConfig.interstitialId);
                // This only starts loading. MainActivity is launched right away, without waiting
                // for the ad to finish loading.
                BaseApp.interstitialAd.loadAd();
                Intent intent = new Intent(Splash_activity.this, MainActivity.class);
                Splash_activity.this.startActivity(intent);
                // Finishing removes the splash from the back stack, so Back pressed in
                // MainActivity does not return to this screen.
                Splash_activity.this.finish();
            }

            @Override
            public void onError(ANError anError) {
                // Offline or a server error: go on as for "success" false, with the ids AdConfig holds.
                onResponse("{\"success\":false}");
            }
        };
        // STRING tells the library to hand the response body as text to
        // mStringRequestListener.onResponse.
        request.mResponseType = ResponseType.STRING;
        // Hands the request to the library's shared queue. fetchAds returns at once, and all
        // further work, including navigation, happens in the listener.
        ANRequestQueue.getInstance().addRequest(request);
    }

    /**
     * Writes the current ConsentPrefs.nonPersonalized value to the debug log under the tag NPA.
     * Both branches log the same line.
     */
    public void logNpaStatus() {
        if (ConsentPrefs.nonPersonalized) {
            Log.d("NPA", String.valueOf(ConsentPrefs.nonPersonalized));
            new Bundle().putString("npa", "1");
            return;
        }
        Log.d("NPA", String.valueOf(ConsentPrefs.nonPersonalized));
    }

    /**
     * The only way into the ad fetch from this class. It is reached from DelayedStart, and only
     * while canStart is still true.
     */
    public void loadAds() {
        fetchAds();
    }

    /**
     * Seeds the exercise catalogue with 26 rows through DatabaseHelper.insertExercise. The first
     * argument is the exercise id that insertExerciseLevels refers to in its second argument. Ids
     * cover 1 to 27 except 20. The calls are not in id order, for example 11 comes between 6 and
     * 7, so the order of calls assigns no ids. Nothing here checks for existing rows. The only
     * guard is the ActivityInformation row count tested in onCreate.
     */
    public void insertExercises() {
        this.db.insertExercise(1, "Adductor Stretch", "Bend your trunk forward to bring the outside of your shoulder towards the inside of your lead knee.Now lunge forward so your hips slide forward.You should feel a stretch along the inside of your upper leg(on the forward leg).Hold the stretch for 2 - 3 seconds then release. ", 0, " ", " ");
        this.db.insertExercise(3, "Basic Crunches", "Lie flat on your mat with knees bent and feet on the mat. Hands at the base of your head and elbows pointed out.\nUsing your abdominals bring your head and shoulders off the mat and come up into a crunch, then lower with control.", 0, "", "");
        this.db.insertExercise(4, "Bench Dips", "This movement is performed with a bench and a foot stool.\nPlace a bench behind yourself and rest on it with your hands. Place your legs straight out in front of you. You may also place them at an elevated level as shown above.\nBegin with arms in a fully. Slowly bend at your elbows keeping the rest of your body straight. Be sure to keep your elbows back and close together. 'Dip' down until your arms form a 90 degree angle and you feel a stretch in the triceps.\nSlowly extend your arms raising your body back up. Pause and contract your triceps muscles at the top. Pause and repeat the movement.\n", 0, "", "");
        this.db.insertExercise(2, "Bicycle", "Begin laying on your back, legs in the air. Move your legs alternatively.", 0, "", "");
        this.db.insertExercise(5, "Bicycle Crunches", "Lie flat on the floor with your lower back pressed to the ground (pull your navel in to also target your deep abs).\nPut your hands behind your head, then bring your knees in towards your chest and lift your shoulder blades off the ground, but be sure not to pull on your neck.\nStraighten your right leg out to about a 45-degree angle to the ground while turning your upper body to the left, bringing your right elbow towards the left knee. Make sure your rib cage is moving and not just your elbows.\nNow switch sides and do the same motion on the other side to complete one rep.", 0, "", "");
        this.db.insertExercise(6, "Butt Bridge", "Lie on your back with your knees bent, feet flat and hip width. Lower your pelvis 2 inches from the floor. Squeeze your glutes and lift your pelvis back to bridge position.", 0, "", "");
        this.db.insertExercise(11, "Claps Over the Head", "From there, rotate your arms so your palms face down. To start the exercise, raise your arms overhead whilst rotating your hands so that your palms face each other when your arms are above your head, so that you can clap them together.", 0, "", "");
        this.db.insertExercise(7, "Donkey Kick Left", "Begin on the floor, in an all fours position with your knees set underneath your hips and your hands at shoulder width.\nMaintain a neutral back and engage your core throughout.\nThen, keeping a 90d egree bend in your left knee, pick it up just off the floor and lift it out behind you.\nThe aim is to get your knee to the same height as your hips and back and your left footset up above left right knee.\nDon 't over-arch your lower back to do this, keep you back in a safe neutral position.\nThen lower the left knee down towards the floor under your left hip without resting it down and repeat this smooth controlled kick back movement with the left leg for the required duration.", 0, "", "");
        this.db.insertExercise(8, "Donkey Kick Right", "Begin on the floor, in an all fours position with your knees set underneath your hips and your hands at shoulder width.\nMaintain a neutral back and engage your core throughout.\nThen, keeping a 90d egree bend in your right knee, pick it up just off the floor and lift it out behind you.\nThe aim is to get your knee to the same height as your hips and back and your right footset up above your right knee.\nDon 't over-arch your lower back to do this, keep you back in a safe neutral position.\nThen lower the right knee down towards the floor under your right hip without resting it down and repeat this smooth controlled kick back movement with the right leg for the required duration.", 0, "", "");
        this.db.insertExercise(9, "Flutter Kicks", "On a flat bench lie facedown with the hips on the edge of the bench, the legs straight with toes high off the floor and with the arms on top of the bench holding on to the front edge.\nSqueeze your glutes and hamstrings and straighten the legs until they are level with the hips. This will be your starting position.\nStart the movement by lifting the left leg higher than the right leg.\nThen lower the left leg as you lift the right leg.\nContinue alternating in this manner until you have done the recommended amount of repetitions for each leg. ", 0, "", "");
        this.db.insertExercise(10, "High Knees", "Start standing with feet hip-distance apart.\nLift up right knee as high as it will go and raise the opposite arm, then switch quickly so left knee is up before right foot lands. Continue pulling knees up quirky for as long as desired.", 0, "", "");
        this.db.insertExercise(24, " Led Extensions ", " Sit with your knee bent.Extend your legs, arms pull forward.", 0, " ", " ");
        this.db.insertExercise(12, "Leg Raise", "Lay down with your hands to your sides for support.\nRaise your legs so they are off the ground, keeping the abdominals tight.\nSlowly raise your legs 90 degrees, contracting the abdominal muscles.\nSlowly return to starting position. Do not touch the floor with your feet.", 0, "", "");
        this.db.insertExercise(13, "Leg Up Crunches", "You can perform straight-leg crunches by lying face up on the floor with your legs straight and then moving your upper body as you would for a standard bent-knee crunch. Alternatively, lie on your back, raise your legs so they're perpendicular to the floor and then perform the standard crunching motion with your torso", 0, "", "");
        this.db.insertExercise(14, "Lunges", "Push your chest out and take a large step forward with one leg, lowering your rear knee toward the ground while keeping your front shin as vertical as possible. Use the front leg to push yourself back to the starting position.", 0, "", "");
        this.db.insertExercise(15, "Mountain Climbers", "Start in the push-up position with your arms completely straight and directly beneath your shoulders. Your body should form a straight line from your shoulders to your ankles. Squeeze your abs, lift one foot off the floor and bring your knee up towards your chest while keeping your body in as straight of a line as possible. Return to the starting position and repeat the movement with your opposite leg.", 0, "", "");
        this.db.insertExercise(21, "Pile Squat", "Drop your hips and sit back until your thighs are parallel with the floor. Pause, then drive through the heels and lift body upwards back to the starting position, squeezing the glutes at the top of the movement. This works the thighs, hips buttocks, quads, hamstrings and lower body.", 0, "", "");
        this.db.insertExercise(16, "Plank", "Lie on the floor with elbows directly beneath your shoulders and legs fully extended. Raise your torso into the air until it makes a straight line from your shoulders to your ankles. Tighten your stomach, squeeze your butt.", 0, "", "");
        this.db.insertExercise(17, "Plank With Leg Lift", "Position yourself on your elbows and toes, body facing the ground. Without moving your body, lift one leg toward the ceiling. Pause with the leg in this position for a few seconds. Lower your leg back to the ground.", 0, "", "");
        this.db.insertExercise(19, "Side Plank", "Lie on your side. Position yourself on your bottom elbow and the side of your foot. Lift your hips in the air, forming a straight line between your ankles, hips, and shoulders. Brace your abs and squeeze your glutes.", 0, "", "");
        this.db.insertExercise(27, "Side leg Lift Right", "Lie on your left side on top of a yoga mat or other soft surface.\nBrace your core and make sure your body is in a straight line.Keep your left hand on the ground and your right hand on your hip.\nSlowly lift the right leg into the air, keeping it straight during the exercise.\nSlowly lower your right leg.\n", 0, "", "");
        this.db.insertExercise(26, "Side leg Lift left", "Lie on your right side on top of a yoga mat or other soft surface.\nBrace your core and make sure your body is in a straight line.Keep your right hand on the ground and your left hand on your hip.\nSlowly lift the left leg into the air, keeping it straight during the exercise.\nSlowly lower your left leg.\n", 0, "", "");
        this.db.insertExercise(22, "Straight-Arm Plank", "Get into a push-up position on the floor with arms directly beneath your shoulders and hips forming a straight line from your shoulders to your feet. Brace core and hold for the recommended time.", 0, "", "");
        this.db.insertExercise(25, "Swimmer and superman", "Start off on the floor lying face down with your arms stretched out overhead. Lift your upper body into a back arch by lifting your chest away from the floor and contracting your glutes and back muscles.\nKeep your chin tucked so that you are looking towards the floor.\nFrom here, lift your right arm up away from the floor and at the same time lift your left leg away from the floor. Aim to lift both limbs approximately one foot off the floor.\nThen as you lower your right arm, lift your left arm. Similarly for the legs, as you lower the left leg, lift your right in a controlled swimming-like motion.\nMake sure you keep your glutes engaged during this exercise and don't overlift your legs as this can cause you to overarch your lower back. ", 0, "", "");
        this.db.insertExercise(23, "V Crunches", "Lift your upper back off the floor, reaching your hands toward your feet. Lower your legs toward the floor while reaching your arms overhead, keeping your shoulders off the mat and lower back pressed into the mat. Repeat the crunch motion to complete one rep.", 0, "", "");
        this.db.insertExercise(18, "Wall Push Up", "Face a wall in a standing position.\nKick your feet up so you're in a handstand position against a wall.\nSqueeze your abs, glutes and thigh muscles.\nLower yourself toward the ground as far as possible.\nPush back up and repeat.", 0, "", "");
    }

    /**
     * Seeds the grouped workout rows through DatabaseHelper.insertExerciseLevel. The first
     * argument groups rows. The second is an exercise id from insertExercises. The fifth gives
     * each row's position within its group. The third argument is 2 and the last is 0 in every
     * call. Groups 1 to 10 and 13 have seven positions each, and every group from 14 on that holds
     * exercises has eight.
     */
    public void insertExerciseLevels() {
        // Worked example: this row puts exercise 21 (Pile Squat) at position 1 of group 1, with 20
        // as its fourth argument. The next six calls fill positions 2 through 7 of the same group.
        this.db.insertExerciseLevel(1, 21, 2, 20, 1, 0);
        this.db.insertExerciseLevel(1, 14, 2, 15, 2, 0);
        this.db.insertExerciseLevel(1, 3, 2, 14, 3, 0);
        this.db.insertExerciseLevel(1, 7, 2, 15, 4, 0);
        this.db.insertExerciseLevel(1, 8, 2, 15, 5, 0);
        this.db.insertExerciseLevel(1, 18, 2, 12, 6, 0);
        this.db.insertExerciseLevel(1, 16, 2, 40, 7, 0);
        this.db.insertExerciseLevel(2, 5, 2, 12, 1, 0);
        this.db.insertExerciseLevel(2, 10, 2, 20, 2, 0);
        this.db.insertExerciseLevel(2, 14, 2, 14, 3, 0);
        this.db.insertExerciseLevel(2, 26, 2, 15, 4, 0);
        this.db.insertExerciseLevel(2, 27, 2, 15, 5, 0);
        this.db.insertExerciseLevel(2, 13, 2, 15, 6, 0);
        this.db.insertExerciseLevel(2, 12, 2, 16, 7, 0);
        this.db.insertExerciseLevel(3, 11, 2, 30, 1, 0);
        this.db.insertExerciseLevel(3, 26, 2, 20, 2, 0);
        this.db.insertExerciseLevel(3, 27, 2, 20, 3, 0);
        this.db.insertExerciseLevel(3, 10, 2, 16, 4, 0);
        this.db.insertExerciseLevel(3, 3, 2, 30, 5, 0);
        this.db.insertExerciseLevel(3, 25, 2, 45, 6, 0);
        this.db.insertExerciseLevel(3, 19, 2, 35, 7, 0);
        this.db.insertExerciseLevel(4, 13, 2, 18, 1, 0);
        this.db.insertExerciseLevel(4, 14, 2, 18, 2, 0);
        this.db.insertExerciseLevel(4, 24, 2, 25, 3, 0);
        this.db.insertExerciseLevel(4, 6, 2, 20, 4, 0);
        this.db.insertExerciseLevel(4, 16, 2, 20, 5, 0);
        this.db.insertExerciseLevel(4, 7, 2, 18, 6, 0);
        this.db.insertExerciseLevel(4, 8, 2, 18, 7, 0);
        this.db.insertExerciseLevel(5, 21, 2, 22, 1, 0);
        this.db.insertExerciseLevel(5, 18, 2, 15, 2, 0);
        this.db.insertExerciseLevel(5, 14, 2, 15, 3, 0);
        this.db.insertExerciseLevel(5, 19, 2, 25, 4, 0);
        this.db.insertExerciseLevel(5, 12, 2, 20, 5, 0);
        this.db.insertExerciseLevel(5, 10, 2, 15, 6, 0);
        this.db.insertExerciseLevel(5, 16, 2, 45, 7, 0);
        // Groups 6, 12, 18, 23 and 27 each get one row whose exercise, fourth and fifth arguments
        // are all 0. No exercise is seeded with id 0, so these rows match no entry from
        // insertExercises.
        this.db.insertExerciseLevel(6, 0, 2, 0, 0, 0);
        this.db.insertExerciseLevel(7, 7, 2, 16, 1, 0);
        this.db.insertExerciseLevel(7, 8, 2, 16, 2, 0);
        this.db.insertExerciseLevel(7, 10, 2, 14, 3, 0);
        this.db.insertExerciseLevel(7, 14, 2, 12, 4, 0);
        this.db.insertExerciseLevel(7, 11, 2, 25, 5, 0);
        this.db.insertExerciseLevel(7, 25, 2, 50, 6, 0);
        this.db.insertExerciseLevel(7, 24, 2, 16, 7, 0);
        this.db.insertExerciseLevel(8, 3, 2, 20, 1, 0);
        this.db.insertExerciseLevel(8, 14, 2, 15, 2, 0);
        this.db.insertExerciseLevel(8, 26, 2, 20, 3, 0);
        this.db.insertExerciseLevel(8, 27, 2, 20, 4, 0);
        this.db.insertExerciseLevel(8, 24, 2, 15, 5, 0);
        this.db.insertExerciseLevel(8, 15, 2, 16, 6, 0);
        this.db.insertExerciseLevel(8, 22, 2, 40, 7, 0);
        this.db.insertExerciseLevel(9, 22, 2, 40, 1, 0);
        this.db.insertExerciseLevel(9, 21, 2, 25, 2, 0);
        this.db.insertExerciseLevel(9, 4, 2, 15, 3, 0);
        this.db.insertExerciseLevel(9, 15, 2, 20, 4, 0);
        this.db.insertExerciseLevel(9, 16, 2, 20, 5, 0);
        this.db.insertExerciseLevel(9, 3, 2, 20, 6, 0);
        this.db.insertExerciseLevel(9, 9, 2, 22, 7, 0);
        this.db.insertExerciseLevel(10, 11, 2, 26, 1, 0);
        this.db.insertExerciseLevel(10, 13, 2, 16, 2, 0);
        this.db.insertExerciseLevel(10, 12, 2, 25, 3, 0);
        this.db.insertExerciseLevel(10, 18, 2, 12, 4, 0);
        this.db.insertExerciseLevel(10, 17, 2, 15, 5, 0);
        this.db.insertExerciseLevel(10, 15, 2, 20, 6, 0);
        this.db.insertExerciseLevel(10, 6, 2, 20, 7, 0);
        this.db.insertExerciseLevel(12, 0, 2, 0, 0, 0);
        this.db.insertExerciseLevel(13, 11, 2, 30, 1, 0);
        this.db.insertExerciseLevel(13, 9, 2, 15, 2, 0);
        this.db.insertExerciseLevel(13, 13, 2, 14, 3, 0);
        this.db.insertExerciseLevel(13, 26, 2, 15, 4, 0);
        this.db.insertExerciseLevel(13, 27, 2, 15, 5, 0);
        this.db.insertExerciseLevel(13, 4, 2, 16, 6, 0);
        this.db.insertExerciseLevel(13, 22, 2, 10, 7, 0);
        // Group 14 is the first eight-row group. Its positions run 1 through 8, ending with
        // exercise 19 (Side Plank) at 40.
        this.db.insertExerciseLevel(14, 17, 2, 26, 1, 0);
        this.db.insertExerciseLevel(14, 18, 2, 15, 2, 0);
        this.db.insertExerciseLevel(14, 26, 2, 22, 3, 0);
        this.db.insertExerciseLevel(14, 6, 2, 22, 4, 0);
        this.db.insertExerciseLevel(14, 11, 2, 20, 5, 0);
        this.db.insertExerciseLevel(14, 12, 2, 20, 6, 0);
        this.db.insertExerciseLevel(14, 10, 2, 18, 7, 0);
        this.db.insertExerciseLevel(14, 19, 2, 40, 8, 0);
        this.db.insertExerciseLevel(15, 10, 2, 25, 1, 0);
        this.db.insertExerciseLevel(15, 7, 2, 12, 2, 0);
        this.db.insertExerciseLevel(15, 8, 2, 12, 3, 0);
        this.db.insertExerciseLevel(15, 21, 2, 25, 4, 0);
        this.db.insertExerciseLevel(15, 18, 2, 15, 5, 0);
        this.db.insertExerciseLevel(15, 15, 2, 20, 6, 0);
        this.db.insertExerciseLevel(15, 25, 2, 55, 7, 0);
        this.db.insertExerciseLevel(15, 19, 2, 30, 8, 0);
        this.db.insertExerciseLevel(16, 1, 2, 30, 1, 0);
        this.db.insertExerciseLevel(16, 18, 2, 16, 2, 0);
        this.db.insertExerciseLevel(16, 7, 2, 25, 3, 0);
        this.db.insertExerciseLevel(16, 8, 2, 25, 4, 0);
        this.db.insertExerciseLevel(16, 12, 2, 25, 5, 0);
        this.db.insertExerciseLevel(16, 23, 2, 20, 6, 0);
        this.db.insertExerciseLevel(16, 2, 2, 20, 7, 0);
        this.db.insertExerciseLevel(16, 16, 2, 45, 8, 0);
        this.db.insertExerciseLevel(17, 11, 2, 25, 1, 0);
        this.db.insertExerciseLevel(17, 27, 2, 18, 2, 0);
        this.db.insertExerciseLevel(17, 23, 2, 15, 3, 0);
        this.db.insertExerciseLevel(17, 4, 2, 17, 4, 0);
        this.db.insertExerciseLevel(17, 3, 2, 15, 5, 0);
        this.db.insertExerciseLevel(17, 6, 2, 18, 6, 0);
        this.db.insertExerciseLevel(17, 22, 2, 8, 7, 0);
        this.db.insertExerciseLevel(17, 2, 2, 20, 8, 0);
        this.db.insertExerciseLevel(18, 0, 2, 0, 0, 0);
        this.db.insertExerciseLevel(19, 15, 2, 12, 1, 0);
        this.db.insertExerciseLevel(19, 10, 2, 16, 2, 0);
        this.db.insertExerciseLevel(19, 26, 2, 25, 3, 0);
        this.db.insertExerciseLevel(19, 27, 2, 25, 4, 0);
        this.db.insertExerciseLevel(19, 23, 2, 18, 5, 0);
        this.db.insertExerciseLevel(19, 21, 2, 16, 6, 0);
        this.db.insertExerciseLevel(19, 12, 2, 18, 7, 0);
        this.db.insertExerciseLevel(19, 22, 2, 45, 8, 0);
        this.db.insertExerciseLevel(20, 1, 2, 30, 1, 0);
        this.db.insertExerciseLevel(20, 17, 2, 15, 2, 0);
        this.db.insertExerciseLevel(20, 2, 2, 20, 3, 0);
        this.db.insertExerciseLevel(20, 4, 2, 17, 4, 0);
        this.db.insertExerciseLevel(20, 25, 2, 50, 5, 0);
        this.db.insertExerciseLevel(20, 5, 2, 26, 6, 0);
        this.db.insertExerciseLevel(20, 24, 2, 20, 7, 0);
        this.db.insertExerciseLevel(20, 22, 2, 35, 8, 0);
        this.db.insertExerciseLevel(21, 11, 2, 22, 1, 0);
        this.db.insertExerciseLevel(21, 7, 2, 20, 2, 0);
        this.db.insertExerciseLevel(21, 8, 2, 20, 3, 0);
        this.db.insertExerciseLevel(21, 13, 2, 25, 4, 0);
        this.db.insertExerciseLevel(21, 14, 2, 15, 5, 0);
        this.db.insertExerciseLevel(21, 10, 2, 24, 6, 0);
        this.db.insertExerciseLevel(21, 2, 2, 12, 7, 0);
        this.db.insertExerciseLevel(21, 6, 2, 18, 8, 0);
        this.db.insertExerciseLevel(22, 15, 2, 18, 1, 0);
        this.db.insertExerciseLevel(22, 19, 2, 30, 2, 0);
        this.db.insertExerciseLevel(22, 3, 2, 20, 3, 0);
        this.db.insertExerciseLevel(22, 10, 2, 15, 4, 0);
        this.db.insertExerciseLevel(22, 23, 2, 18, 5, 0);
        this.db.insertExerciseLevel(22, 18, 2, 22, 6, 0);
        this.db.insertExerciseLevel(22, 1, 2, 15, 7, 0);
        this.db.insertExerciseLevel(22, 9, 2, 20, 8, 0);
        this.db.insertExerciseLevel(23, 0, 2, 0, 0, 0);
        this.db.insertExerciseLevel(24, 9, 2, 12, 1, 0);
        this.db.insertExerciseLevel(24, 7, 2, 22, 2, 0);
        this.db.insertExerciseLevel(24, 8, 2, 22, 3, 0);
        this.db.insertExerciseLevel(24, 17, 2, 15, 4, 0);
        this.db.insertExerciseLevel(24, 5, 2, 15, 5, 0);
        this.db.insertExerciseLevel(24, 12, 2, 25, 6, 0);
        this.db.insertExerciseLevel(24, 26, 2, 25, 7, 0);
        this.db.insertExerciseLevel(24, 27, 2, 25, 8, 0);
        this.db.insertExerciseLevel(25, 1, 2, 25, 1, 0);
        this.db.insertExerciseLevel(25, 9, 2, 15, 2, 0);
        this.db.insertExerciseLevel(25, 19, 2, 25, 3, 0);
        this.db.insertExerciseLevel(25, 11, 2, 30, 4, 0);
        this.db.insertExerciseLevel(25, 17, 2, 25, 5, 0);
        this.db.insertExerciseLevel(25, 23, 2, 20, 6, 0);
        this.db.insertExerciseLevel(25, 21, 2, 25, 7, 0);
        this.db.insertExerciseLevel(25, 5, 2, 20, 8, 0);
        this.db.insertExerciseLevel(26, 4, 2, 15, 1, 0);
        this.db.insertExerciseLevel(26, 6, 2, 25, 2, 0);
        this.db.insertExerciseLevel(26, 13, 2, 18, 3, 0);
        this.db.insertExerciseLevel(26, 23, 2, 27, 4, 0);
        this.db.insertExerciseLevel(26, 25, 2, 24, 5, 0);
        this.db.insertExerciseLevel(26, 9, 2, 20, 6, 0);
        this.db.insertExerciseLevel(26, 17, 2, 20, 7, 0);
        this.db.insertExerciseLevel(26, 15, 2, 25, 8, 0);
        this.db.insertExerciseLevel(27, 0, 2, 0, 0, 0);
        this.db.insertExerciseLevel(28, 1, 2, 25, 1, 0);
        this.db.insertExerciseLevel(28, 22, 2, 30, 2, 0);
        this.db.insertExerciseLevel(28, 24, 2, 18, 3, 0);
        this.db.insertExerciseLevel(28, 9, 2, 22, 4, 0);
        this.db.insertExerciseLevel(28, 3, 2, 18, 5, 0);
        this.db.insertExerciseLevel(28, 2, 2, 22, 6, 0);
        this.db.insertExerciseLevel(28, 18, 2, 30, 7, 0);
        this.db.insertExerciseLevel(28, 25, 2, 45, 8, 0);
        this.db.insertExerciseLevel(29, 1, 2, 30, 1, 0);
        this.db.insertExerciseLevel(29, 17, 2, 18, 2, 0);
        this.db.insertExerciseLevel(29, 6, 2, 25, 3, 0);
        this.db.insertExerciseLevel(29, 5, 2, 22, 4, 0);
        this.db.insertExerciseLevel(29, 7, 2, 25, 5, 0);
        this.db.insertExerciseLevel(29, 8, 2, 25, 6, 0);
        this.db.insertExerciseLevel(29, 14, 2, 25, 7, 0);
        this.db.insertExerciseLevel(29, 3, 2, 22, 8, 0);
        this.db.insertExerciseLevel(30, 5, 2, 30, 1, 0);
        this.db.insertExerciseLevel(30, 7, 2, 30, 2, 0);
        this.db.insertExerciseLevel(30, 8, 2, 30, 3, 0);
        this.db.insertExerciseLevel(30, 22, 2, 30, 4, 0);
        this.db.insertExerciseLevel(30, 25, 2, 25, 5, 0);
        this.db.insertExerciseLevel(30, 9, 2, 25, 6, 0);
        this.db.insertExerciseLevel(30, 10, 2, 35, 7, 0);
        this.db.insertExerciseLevel(30, 15, 2, 30, 8, 0);
        // Group 11 is written last, after group 30. Its seven rows exactly repeat the first seven
        // rows of group 20: same exercises, same fourth arguments and same positions.
        this.db.insertExerciseLevel(11, 1, 2, 30, 1, 0);
        this.db.insertExerciseLevel(11, 17, 2, 15, 2, 0);
        this.db.insertExerciseLevel(11, 2, 2, 20, 3, 0);
        this.db.insertExerciseLevel(11, 4, 2, 17, 4, 0);
        this.db.insertExerciseLevel(11, 25, 2, 50, 5, 0);
        this.db.insertExerciseLevel(11, 5, 2, 26, 6, 0);
        this.db.insertExerciseLevel(11, 24, 2, 20, 7, 0);
    }

    /**
     * Writes one level row named "Medium" under the id held in AppConstants.difficultyLevel. No
     * existing row is checked for, so a second call passes the same pair to insertLevel again.
     */
    public void insertDefaultLevel() {
        this.db.insertLevel(AppConstants.difficultyLevel, "Medium");
    }
}
