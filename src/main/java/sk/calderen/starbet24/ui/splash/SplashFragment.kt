/*
 * Runs the startup sequence that ends with navigation to the main screen, as a chain of callbacks
 * where each step starts the next. Half a second after the view is created, and only with a
 * network, it logs out. It then fetches image flags into CurrentObject, and if the network is
 * still up it checks the notification permission. It then sets the language, moves or loads stored
 * credentials, and, for a logged-in user, gets a token and logs in again. Each step observes a
 * LiveData from SplashViewModel with viewLifecycleOwner, so the chain only goes on while the view
 * exists.
 */
package sk.calderen.starbet24.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.api.UpdateAPI
import sk.calderen.starbet24.data.model.ImageFlag
import sk.calderen.starbet24.databinding.SplashFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.User
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {

    companion object {
        private const val FILE_BASE_PATH = "file://"
        private const val FILE_NAME = "starsportwetten.apk"
        private const val MIME_TYPE = "application/vnd.android.package-archive"
        private const val PROVIDER_PATH = ".provider"
        private const val APP_INSTALL_PATH = "\"application/vnd.android.package-archive\""
        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult, so only the
         * answer to the notification request moves startup on.
         */
        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 1

        fun newInstance() = SplashFragment()
    }

    private val viewModel: SplashViewModel by viewModels()
    private var _binding: SplashFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var PERMISSION_REQUEST_WRITE_STORAGE = 0

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = SplashFragmentBinding.inflate(inflater, container, false)
        // The whole chain starts here; with no network at the moment this runs, nothing further is
        // started and the splash stays up.
        Handler().postDelayed(Runnable {
            if(CurrentObject.isNetwork)
            logout()
        }, 500)
        return binding.root
    }

    private fun init() {
        // Checked again because the flag request can finish after connectivity has changed;
        // without a network the chain stops before the permission step.
        if(!CurrentObject.isNetwork) return
        checkNotificationPermission()
    }
    private fun preInitialization() {
        val sharedPref: SharedPreferences =
                requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)
        setLang()
    }

    private fun logout() {
        // Logout always continues to the flag download on SUCCESS and ERROR, so a failed logout
        // does not block startup.
        viewModel.logout().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    getImagesList()
                }
                Status.ERROR -> {
                    getImagesList()
                }
                Status.LOADING -> {

                }
            }
        }
    }

    private fun setLang() {
        // The current language code is lowercased before it is sent, so a value such as "DE" goes
        // out as "de".
        val lang = Lingver.getInstance().getLanguage().lowercase()
        // SUCCESS and ERROR both move on to the login check; LOADING does nothing further.
        viewModel.setLanguage(lang).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    checkOldVersionLogin()
                }
                Status.ERROR -> {
                    checkOldVersionLogin()
                }
                Status.LOADING -> {
                }
            }
        }
    }

    private fun checkOldVersionLogin() {
        val sharedPref: SharedPreferences =
                requireContext().getSharedPreferences("login", Context.MODE_PRIVATE)
        //credentials stored by an older app version
        val phone = sharedPref.getString("user", "")
        val password = sharedPref.getString("pass", "")
        // A non-empty legacy value means credentials still sit under the old keys; they are copied
        // into User.registrationData, saved, and the user is marked logged in.
        if (phone!!.length > 0) {
            //migrate login and password
            User.registrationData.phone = phone
            User.registrationData.password = password!!

            User.saveUserRegistrationData(requireContext())
            User.setLoggedToPref(true, requireContext())

            //clear old data
            val editor: SharedPreferences.Editor = sharedPref.edit()
            editor.putString("user", "")
            editor.putString("pass", "")
            // commit writes synchronously, so the blanked keys are stored before the login check
            // below; on the next launch this branch is skipped.
            editor.commit()

        } else {
            User.loadUserRegistrationData(requireContext())
        }

        // The logged flag is read after migration, so just-moved credentials lead straight to a
        // token request.
        if (User.getLoggedFromPref(requireContext())) {
            getUserToken()

        } else {
            activity?.runOnUiThread {
                findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
            }
        }
    }

    private fun getUserToken() {
        // Without a network this returns and no navigation happens from here.
        if(!CurrentObject.isNetwork) return
        viewModel.getUserLoginInfo(User.registrationData.phone)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // Only an explicit negative answer clears the stored login; a request
                            // error below shows a message, keeps it and goes on to the main screen.
                            if (it.data?.success!!) {
                                // The token from this answer is passed to login, which sends it
                                // with the stored phone and password.
                                login(it.data!!.token)
                            } else {
                                clearLoginInfo("Kann keine Anmeldedaten abrufen. Bitte erneut anmelden")
                            }
                        }
                        Status.ERROR -> {
                            activity?.runOnUiThread {
                                Toast.makeText(
                                    requireContext(),
                                    it.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
                            }
                        }
                        Status.LOADING -> {
                        }
                    }
                }
    }

    /**
     * The shutdown block is shown only when the answer is both successful and marks a shutdown;
     * every other outcome shows the same toast.
     */
    private fun checkServerStatus(){
        viewModel.checkServerStateStatus().observe(viewLifecycleOwner){
            when(it.status){
            Status.SUCCESS -> {
                if (it.data?.success!!) {
                    if (it.data!!.shutdown) {
                        showShutdownNotification(it.data!!.msg)
                    }
                    else{
                        Toast.makeText(requireContext(), "Internal Server error", Toast.LENGTH_SHORT).show()
                    }
                }
                else{
                    Toast.makeText(requireContext(), "Internal Server error", Toast.LENGTH_SHORT).show()
                }

            }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), "Internal Server error", Toast.LENGTH_SHORT).show()
            }
            Status.LOADING -> {
            }
        }}
    }

    /**
     * A null msg leaves the text empty while the block still becomes visible.
     */
    private fun showShutdownNotification(msg : String? ){
        binding.shutdownNotification.text = msg
        binding.shutdownBlock.visibility = View.VISIBLE
    }

    private fun login(token: String) {
        // With User reporting no login, the second request is skipped and the user goes straight
        // to the main screen.
        if (!User.checkIsLogged()) {
          findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
        } else {
            // Registration data is reloaded so the phone and password sent below are the stored
            // ones.
            User.loadUserRegistrationData(requireContext())

            viewModel.login(
                    User.registrationData.phone,
                    token,
                    User.registrationData.password
            ).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.success!!) {
                            // Cashback handling is wrapped so that any exception from it is
                            // swallowed and navigation to the main screen still happens.
                            try {
                                var showCashBack = it.data!!.showCashBackMessage
                                Utils.getCashbackInfo(requireContext(),
                                        it.data!!.showCashBackMessage,
                                        it.data!!.cashBackAmount)

                            }
                            catch (ex : Exception){
                                //smth went wrong
                            }

                            findNavController().navigate(R.id.action_splashFragment_to_mainFragment)

                        } else {
                            // A rejected login clears the stored credentials, so the next launch
                            // does not try them again.
                            clearLoginInfo(it.data!!.message)
                        }
                    }
                    Status.ERROR -> {
                        // Throws if the error carries no message, before the credentials are
                        // cleared.
                        Log.e("Splash login", it.message!!)
                        clearLoginInfo(it.message)
                    }
                    Status.LOADING -> {}
                }
            }
        }
    }

    private fun clearLoginInfo(msg: String?){
        // The logged flag and registration data are reset before the toast and navigation, so the
        // main screen starts without a login.
        User.setLoggedToPref(false, requireContext())
        User.clearUserRegistrationData(requireContext())
        activity?.runOnUiThread {
            Toast.makeText(
                requireContext(),
                msg,
                Toast.LENGTH_SHORT
            ).show()
            findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
        }
    }
    private fun getImagesList(){
        // The base URL is read from the flags.url system property, with a built-in fallback when
        // the property is unset.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("flags.url", "http://flags-service.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(UpdateAPI::class.java)
        val call = api.getFlags()
        call.enqueue(object : Callback<ArrayList<ImageFlag>> {
            override fun onResponse(
                call: Call<ArrayList<ImageFlag>>,
                response: Response<ArrayList<ImageFlag>>
            ) {
                try {
                    // Only a non-null, non-empty list replaces CurrentObject.flags; an empty or
                    // missing body keeps the previous value.
                    if(response.body() !=null
                        && response.body()!!.isNotEmpty()
                    ) {
                        CurrentObject.flags = response.body()!!
                    }
                    // Both the normal path and the caught exception continue the chain, so flag
                    // loading never stops startup.
                    checkUpdatesMock()
                } catch (e: PackageManager.NameNotFoundException) {
                    checkUpdatesMock()
                }
            }
            override fun onFailure(call: Call<ArrayList<ImageFlag>>, t: Throwable) {
             t.localizedMessage
                // A network failure also continues the chain, leaving CurrentObject.flags as it
                // was.
                checkUpdatesMock()
            }
    })}

    private fun checkUpdatesMock() {
        init()
    }

    @SuppressLint("RestrictedApi")
    fun showDownload() {
        binding.downloadBlock.visibility = View.VISIBLE
    }

    @SuppressLint("RestrictedApi")
    fun hideDownload() {
        // INVISIBLE hides the block but keeps its layout space, unlike GONE.
        binding.downloadBlock.visibility = View.INVISIBLE
    }

private fun checkNotificationPermission() {
    // From Android 13 on, posting notifications needs a runtime permission; older versions go
    // straight on with startup.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is granted, show the notification
            showExampleNotification()
            // With the permission already granted, startup continues at once with no prompt.
            preInitialization()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
            // Permission denied, but show rationale to the user to explain why it's needed
            showPermissionRationaleDialog()
        } else {
            // Permission not requested yet, request it
            requestNotificationPermission()
        }
    } else {
        // For older versions, no need to request the permission
        showExampleNotification()
        preInitialization()
    }
}
    /**
     * Both buttons lead to startup going on: grant asks the system for the permission, and cancel
     * skips to preInitialization.
     */
    private fun showPermissionRationaleDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.required_permission))
            .setMessage(R.string.you_need_permission)
            .setPositiveButton(R.string.grant_permission) { _, _ ->
                requestNotificationPermission()
            }
            .setNegativeButton(R.string.cancel_text) { _, _ ->
                preInitialization()
            }
            .show()
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Uses the fragment's requestPermissions, so the answer comes back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_PERMISSION_REQUEST_CODE
            )
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, so the first entry is
            // read only after the size check.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, show notification
                showExampleNotification()
                preInitialization()
            } else {
                // Permission denied
                Toast.makeText(requireContext(), "Дозвіл на сповіщення відхилено", Toast.LENGTH_SHORT).show()
                // A denial still goes on with startup after the toast, so notifications are
                // optional for reaching the main screen.
                preInitialization()
            }
        }
    }

private fun showExampleNotification() {
}
}
