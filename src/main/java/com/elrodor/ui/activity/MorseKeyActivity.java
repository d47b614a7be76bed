/*
 * Translates between plain text and Morse code in two edit fields and, while flashing is enabled,
 * plays the Morse result on the flashlight. Clicks on the back, light toggle and translate views
 * all arrive in onViewClicked. A translate builds one MorseSignalTask per symbol and gap and
 * queues them on a single-thread executor, so the steps run in order and their sleeps set the
 * timing. The activity itself is the FlashCallback those tasks call. The futureTasks list and the
 * playing flag let the light toggle stop a sequence, and onDestroy shuts the executor down.
 */
package com.elrodor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elrodor.R;

import app.helper.Flashlight;
import app.helper.MorseCode;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import callback.FlashCallback;
import base.BaseActivity;

public class MorseKeyActivity extends BaseActivity implements FlashCallback
{
    @BindView(R.id.title_back)
    public ImageButton titleBack;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.input_content)
    public EditText inputContent;
    @BindView(2131231087)
    public EditText outContent;
    @BindView(R.id.light_toggle)
    public TextView lightToggle;
    @BindView(R.id.translate_toggle)
    public TextView translateToggle;
    public Flashlight flasher;
    /**
     * True means a translate also flashes the result; it starts true to match the style onCreate
     * gives the light toggle, and each light toggle click flips it.
     */
    public boolean playing = true;
    /**
     * Every signal task queued by translates, kept so the light toggle can cancel the pending and
     * running ones.
     */
    public ArrayList futureTasks = new ArrayList();
    /**
     * One worker runs the queued tasks one at a time in submission order, so each task's sleep
     * sets the timing, and a new translate plays after any signals still queued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427360);
        ButterKnife.bind(this);
        this.flasher = new Flashlight();
        this.titleText.setText(this.getResources().getString(2131755097));
        this.inputContent.requestFocus();
        this.lightToggle.setBackgroundResource(2131558451);
        this.lightToggle.setTextColor(this.getResources().getColor(2131034176));
        this.lightToggle.setText(this.getResources().getString(2131755102));
    }

    @Override
    public final void turnOnLight()
    {
        this.flasher.turnOn(this);
    }

    /**
     * Called from the executor thread by gap tasks, and from the UI thread by the light toggle and
     * onDestroy.
     */
    @Override
    public final void turnOffLight()
    {
        this.flasher.turnOff();
    }

    @OnClick(value={R.id.light_toggle, R.id.title_back, R.id.translate_toggle})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.title_back) {
            this.finish();
            return;
        }
        if (id == R.id.light_toggle) {
            // Flashing was off: restore the enabled style; nothing is replayed, and only the next
            // translate flashes.
            if (!this.playing) {
                this.lightToggle.setBackgroundResource(2131558451);
                this.lightToggle.setTextColor(this.getResources().getColor(2131034176));
                this.lightToggle.setText(this.getResources().getString(2131755102));
                this.playing = true;
                return;
            }
            this.playing = false;
            this.lightToggle.setBackgroundResource(2131558449);
            this.lightToggle.setTextColor(this.getResources().getColor(2131034180));
            this.lightToggle.setText(this.getResources().getString(2131755101));
            // cancel(true) interrupts the task sleeping on the executor thread, ending its step
            // early, and cancelled queued tasks return at once when the executor reaches them;
            // finished tasks are unaffected.
            for (int n = 0; n < this.futureTasks.size(); n++) {
                ((FutureTask) this.futureTasks.get(n)).cancel(true);
            }
            this.turnOffLight();
            return;
        }
        if (id != R.id.translate_toggle) return;
        String input = this.inputContent.getText().toString();
        String output = this.outContent.getText().toString();
        if (TextUtils.isEmpty(input) && TextUtils.isEmpty(output)) {
            Toast.makeText(this, this.getString(2131755098), Toast.LENGTH_SHORT).show();
            return;
        }
        // Input wins: decoding happens only when the input is empty; otherwise the input is
        // encoded and replaces the output.
        if (TextUtils.isEmpty(input)) {
            // decode: words are separated by three spaces, letters by one
            this.inputContent.setText("");
            StringBuilder builder = new StringBuilder();
            // Example: ".- -...   -.-." gives the words ".- -..." and "-.-.", which are then split
            // into letters on single spaces; each word appends its letters and then one space, so
            // the text ends in a space.
            String[] codeWords = output.trim().split("   ");
            for (String codeWord : codeWords) {
                for (String codeLetter : codeWord.split(" ")) {
                    // A code without a letter is left out, as encode leaves out a letter without
                    // a code.
                    if (MorseCode.decodeMap.containsKey(codeLetter)) {
                        builder.append(MorseCode.decodeMap.get(codeLetter));
                    }
                }
                builder.append(" ");
            }
            this.inputContent.setText(builder.toString().toUpperCase());
        } else {
            this.outContent.setText("");
            this.outContent.setText(MorseCode.encode(input));
        }
        this.inputContent.setSelection(this.inputContent.getText().toString().length());
        this.outContent.setSelection(this.outContent.getText().toString().length());
        if (!this.playing) return;
        // Signals are read from the output field after either branch, so a decode plays the code
        // the user typed.
        String[] words = this.outContent.getText().toString().trim().split("   ");
        Integer result = 0;
        for (int wordIndex = 0; wordIndex < words.length; wordIndex++) {
            String[] letters = words[wordIndex].split(" ");
            for (int letterIndex = 0; letterIndex < letters.length; letterIndex++) {
                String letter = letters[letterIndex];
                // Each '.' or '-' queues a light-on step; other characters queue none but still
                // get gaps. For one word "... ---" the steps are dot, gap, dot, gap, dot, letter
                // gap, dash, gap, dash, gap, dash, word gap, taking 3×200 + 2×200 + 600 + 3×600 +
                // 2×200 + 1400 = 5200 ms.
                for (int symbolIndex = 0; symbolIndex < letter.length(); symbolIndex++) {
                    char symbol = letter.charAt(symbolIndex);
                    if (symbol == '.') {
                        // dot
                        FutureTask<Integer> task = new FutureTask<>(new MorseSignalTask(this, 1), result);
                        this.executor.submit(task);
                        this.futureTasks.add(task);
                    } else if (symbol == '-') {
                        // dash
                        FutureTask<Integer> task = new FutureTask<>(new MorseSignalTask(this, 2), result);
                        this.executor.submit(task);
                        this.futureTasks.add(task);
                    }
                    // No symbol gap follows a letter's last symbol; the letter or word gap after
                    // it turns the light off instead.
                    if (symbolIndex != letter.length() - 1) {
                        // gap between symbols of a letter
                        FutureTask<Integer> task = new FutureTask<>(new MorseSignalTask(this, 3), result);
                        this.executor.submit(task);
                        this.futureTasks.add(task);
                    }
                }
                if (letterIndex != letters.length - 1) {
                    // gap between letters
                    FutureTask<Integer> task = new FutureTask<>(new MorseSignalTask(this, 4), result);
                    this.executor.submit(task);
                    this.futureTasks.add(task);
                }
            }
            // gap after a word
            FutureTask<Integer> task = new FutureTask<>(new MorseSignalTask(this, 5), result);
            // Queued after every word, the last one included, so each sequence ends with the light
            // off.
            this.executor.submit(task);
            this.futureTasks.add(task);
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The tasks stop first (shutdownNow interrupts the running one and drops queued ones),
        // then the light goes off, so no queued signal switches it on again.
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
        this.turnOffLight();
    }

    /**
     * One timed step: it switches the light through the FlashCallback, then sleeps, holding the
     * single executor thread so the next step waits. Types are 1 on for 200 ms, 2 on for 600 ms, 3
     * off for 200 ms, 4 off for 600 ms and 5 off for 1400 ms; other values do nothing.
     */
    public final class MorseSignalTask
    implements Runnable
    {
        public FlashCallback listener;
        public int signalType;

        public MorseSignalTask(FlashCallback flashCallback, int signalType)
        {
            this.listener = flashCallback;
            this.signalType = signalType;
        }

        @Override
        public final void run()
        {
            Log.e("@@", "run");
            if (1 == this.signalType) {
                try {
                    this.listener.turnOnLight();
                    Thread.sleep(200L);
                }
                catch (InterruptedException interruptedException) {
                    // An interrupt from cancel(true) or shutdownNow ends the sleep early and the
                    // step returns; both of those callers switch the light off afterwards.
                    interruptedException.printStackTrace();
                }
            } else if (2 == this.signalType) {
                try {
                    this.listener.turnOnLight();
                    Thread.sleep(600L);
                }
                catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            } else if (3 == this.signalType) {
                try {
                    this.listener.turnOffLight();
                    Thread.sleep(200L);
                }
                catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            } else if (4 == this.signalType) {
                try {
                    this.listener.turnOffLight();
                    Thread.sleep(600L);
                }
                catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            } else if (5 == this.signalType) {
                try {
                    this.listener.turnOffLight();
                    Thread.sleep(1400L);
                }
                catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }
        }
    }

}
