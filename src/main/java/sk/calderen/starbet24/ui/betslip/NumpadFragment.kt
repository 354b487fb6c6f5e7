/*
 * Shows a full-screen dialog with a transparent background and a numeric keypad for editing a bet
 * stake. The starting stake and the minimum stake come from the float arguments "stake" and
 * "minStake". Every key edits the string sumString and copies it into stakeValue, and isDecimal
 * checks each new string before it is accepted. Save parses that string into a float and navigates
 * to the betslip root with it under "numpadStake", while cancel only navigates up. isStart marks
 * that the shown value is still the default, so the first digit key replaces it instead of
 * appending.
 */
package sk.calderen.starbet24.ui.betslip

import androidx.fragment.app.DialogFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import sk.calderen.starbet24.R
import sk.calderen.starbet24.databinding.NumpadFragmentBinding

/**
 * Hilt entry point whose declared Android base is DialogFragment.
 */
@AndroidEntryPoint(DialogFragment::class)
class NumpadFragment : Hilt_NumpadFragment() {
    private var _binding: NumpadFragmentBinding? = null
    /**
     * Non-null view of the binding; it throws if used before onCreateView has inflated it.
     */
    private val binding get() = _binding!!

    /**
     * Uses the English locale, so '.' is the decimal separator, matching the '.' the keypad
     * inserts and isDecimal expects.
     */
    lateinit var numberFormat: NumberFormat
    /**
     * Holds the parsed stake only at the moment Save is pressed; sumString is the working value.
     */
    var sumValue = 0.0f
    var sumString = ""
    /**
     * Stays true until the first digit 1-9 or a delete, so the default stake is replaced by the
     * first digit, not extended.
     */
    var isStart = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NumpadFragmentBinding.inflate(inflater, container, false)

        // Formatter znaku cisla
        numberFormat = NumberFormat.getInstance(Locale.ENGLISH)

        // nastavenie priehladneho pozadia okna dialogu
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancel.setOnClickListener {
            showPreviousScreen()
        }

        // zobrazenie suma vkladu
        sumString = arguments?.getFloat("stake").toString()
        binding.stakeValue.text = arguments?.getFloat("stake").toString()
        // zobrazenie minimalneho vkladu
        binding.minStakeValue.text = "Min Stake: ${arguments?.getFloat("minStake").toString()}"

        binding.bSave.setOnClickListener {
            // An empty string matches the regex, so the emptiness check is what blocks it; a
            // trailing period such as "12." fails the regex, so Save does nothing until a decimal
            // digit follows.
            if (sumString.isNotEmpty() && isDecimal(sumString)) {
                // Whole amounts get ".0" before parsing, so "12" is parsed as "12.0" and yields
                // 12.0f.
                if (!sumString.contains(".")) sumString = "$sumString.0"
                sumValue = numberFormat.parse(sumString).toFloat()
                val bundle = bundleOf("numpadStake" to sumValue)

                // The stake is returned as a navigation argument to the betslip root rather than
                // by navigating up.
                findNavController().navigate(
                    R.id.action_numpadFragment_to_betslipRootFragment, bundle
                )
            }
        }

        // Both setups only attach listeners; they read and write the shared sumString and isStart
        // when clicked.
        valuesButtonsSetup()
        numberButtonsSetup()

        return binding.root
}

    // Funkcie numerickej buttonky
    private fun numberButtonsSetup() {
        binding.bPeriod.setOnClickListener {
            if (sumString.isNotEmpty()) {
                // A bare trailing period would not match the regex, so ".1" is added as a probe:
                // "12" tests "12.1" and passes, while "1.5" tests "1.5.1" and is refused, which
                // blocks a second period.
                if (isDecimal(sumString + ".1")) {
                    sumString += "."
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.bDel.setOnClickListener {
            // mazanie naposledy zadaneho znaku
            if (sumString.isNotEmpty()) {
                // Drops the last character, so "5.0" becomes "5." and an empty string is left
                // unchanged.
                sumString = sumString.substring(0, sumString.length - 1)
                binding.stakeValue.text = sumString

                // After a delete the value counts as edited, so the next digit appends: "5.0",
                // delete, then 1 gives "5.1".
                if (isStart)
                    isStart = false
            }
        }
        binding.b0.setOnClickListener {
            if (sumString.isNotEmpty()) {
                // Zero never starts an empty string, and it appends even while isStart is true, so
                // the default "5.0" becomes "5.00".
                if (isDecimal(sumString + "0")) {
                    sumString += "0"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b1.setOnClickListener {
            // prve stlacenie nahradi predvolenu hodnotu
            when {
                // The first digit discards the default stake, so a default of "5.0" followed by 3
                // gives "3".
                isStart -> {
                    sumString = "1"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                // The probe digit fixes the limits: "1234567" plus a digit would need 8 integer
                // digits and "12.34" plus a digit would need 3 decimals, so both are refused.
                isDecimal(sumString + "1") -> {
                    sumString += "1"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b2.setOnClickListener {
            when {
                isStart -> {
                    sumString = "2"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                isDecimal(sumString + "1") -> {
                    sumString += "2"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b3.setOnClickListener {
            when {
                isStart -> {
                    sumString = "3"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                isDecimal(sumString + "1") -> {
                    sumString += "3"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b4.setOnClickListener {
            when {
                isStart -> {
                    sumString = "4"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                isDecimal(sumString + "1") -> {
                    sumString += "4"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b5.setOnClickListener {
            when {
                isStart -> {
                    sumString = "5"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                isDecimal(sumString + "1") -> {
                    sumString += "5"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b6.setOnClickListener {
            when {
                isStart -> {
                    sumString = "6"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                isDecimal(sumString + "1") -> {
                    sumString += "6"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b7.setOnClickListener {
            when {
                isStart -> {
                    sumString = "7"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                isDecimal(sumString + "1") -> {
                    sumString += "7"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b8.setOnClickListener {
            when {
                isStart -> {
                    sumString = "8"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                isDecimal(sumString + "1") -> {
                    sumString += "8"
                    binding.stakeValue.text = sumString
                }
            }
        }
        binding.b9.setOnClickListener {
            when {
                isStart -> {
                    sumString = "9"
                    isStart = false
                    binding.stakeValue.text = sumString
                }
                isDecimal(sumString + "1") -> {
                    sumString += "9"
                    binding.stakeValue.text = sumString
                }
            }
        }
    }

    // Funkcie peniazovych buttonoiek
    private fun valuesButtonsSetup() {
        // Preset amounts overwrite the whole string but leave isStart as it is.
        binding.b10e.setOnClickListener {
            sumString = "10"
            binding.stakeValue.text = sumString
        }
        binding.b20e.setOnClickListener {
            sumString = "20"
            binding.stakeValue.text = sumString
        }
        binding.b50e.setOnClickListener {
            sumString = "50"
            binding.stakeValue.text = sumString
        }
        binding.b100e.setOnClickListener {
            sumString = "100"
            binding.stakeValue.text = sumString
        }
    }

    private fun showPreviousScreen() {
        // Returns without a result, so the stake the caller already has stays unchanged.
        findNavController().navigateUp()
    }


    /**
     * Kontrola vstupnej hodnoty, ak je zadanie odlisne od cisla, ziadna akcia sa nevykona
     */
    fun isDecimal(text: String): Boolean {
        // kontrola vstupneho textu
        val input = "^" +
                "\\d{0,7}" + // max 7 cifer pred desatinnou bodkou (10M)
                "(\\.\\d{1,2})?" + // max 2 desatiny za bodkou
                "$"
        // The pattern allows 0 to 7 integer digits and an optional part made of a period and 1 or
        // 2 digits, so "", "1234567.89" and ".5" match, while "12." and "1.234" do not.
        val m = Pattern.compile(input).matcher(text)

        return m.matches()
    }

    // roztiahnutie okna dialogu na celu obrazovku
    override fun onStart() {
        super.onStart()
        // Runs on every start after the superclass call, stretching the dialog window to fill the
        // screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * Returns a fragment with no arguments attached.
         */
        fun newInstance(): NumpadFragment {
            val fragment = NumpadFragment()
            return fragment
        }
    }
}
