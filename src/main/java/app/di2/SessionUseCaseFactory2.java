/*
 * Assembles a ProfileInteractor from eleven collaborators: key-value storage; profile, session and
 * auth repositories; error and delivery callbacks; a work scheduler; a token provider; a workspace
 * manager; and two validation rules. get() reads all eleven suppliers, in field order, and hands
 * them with the ServiceModule to provideUserInteractor, whose result goes through hk.g_2.d. The
 * constructor and create only store the suppliers, so none is read until get().
 */
package app.di2;

import api.factory.AuthRepository;
import app.engagement.ProfileInteractor;
import app.errors.ErrorCallback;
import app.events.DeliveryPresenter;
import app.session.repo.SessionRepository;
import app.engagement.WorkspaceManager;
import profile.repository.ProfileRepository;
import app.prefs.KeyValueStore;
import app.jobs.WorkScheduler;
import inputs.ConfirmPasswordInput;
import app.auth2.TokenProvider;
import validation.PasswordRequiredValidationRule;
import validation.ValidationRule;

public final class SessionUseCaseFactory2 implements hk.d_2<ProfileInteractor> {
  private final ServiceModule module;

  /**
   * Field names do not describe what they yield, so go by the generic type. repositoryProvider
   * gives the KeyValueStore, gatewayProvider the ProfileRepository, storageProvider the
   * SessionRepository, and cacheProvider the AuthRepository.
   */
  private final kl.a_2<KeyValueStore> repositoryProvider;

  private final kl.a_2<ProfileRepository> gatewayProvider;

  private final kl.a_2<SessionRepository> storageProvider;

  private final kl.a_2<AuthRepository> cacheProvider;

  /**
   * clockProvider gives the ErrorCallback and loggerProvider the DeliveryPresenter. These are
   * arguments five and six.
   */
  private final kl.a_2<ErrorCallback> clockProvider;

  private final kl.a_2<DeliveryPresenter> loggerProvider;

  /**
   * syncProvider gives the WorkScheduler, which is passed on as syncManager, and mapperProvider
   * gives the TokenProvider.
   */
  private final kl.a_2<WorkScheduler> syncProvider;

  private final kl.a_2<TokenProvider> mapperProvider;

  private final kl.a_2<WorkspaceManager> policyProvider;

  /**
   * schedulerProvider yields the ValidationRule for ConfirmPasswordInput and presenterProvider the
   * PasswordRequiredValidationRule. They are the last two arguments, in that order.
   */
  private final kl.a_2<ValidationRule<ConfirmPasswordInput>> schedulerProvider;

  private final kl.a_2<PasswordRequiredValidationRule> presenterProvider;

  public SessionUseCaseFactory2(ServiceModule module,
      kl.a_2<KeyValueStore> repositoryProvider,
      kl.a_2<ProfileRepository> gatewayProvider,
      kl.a_2<SessionRepository> storageProvider, kl.a_2<AuthRepository> cacheProvider,
      kl.a_2<ErrorCallback> clockProvider, kl.a_2<DeliveryPresenter> loggerProvider,
      kl.a_2<WorkScheduler> syncProvider, kl.a_2<TokenProvider> mapperProvider,
      kl.a_2<WorkspaceManager> policyProvider, kl.a_2<ValidationRule<ConfirmPasswordInput>> schedulerProvider,
      kl.a_2<PasswordRequiredValidationRule> presenterProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.syncProvider = syncProvider;
    this.mapperProvider = mapperProvider;
    this.policyProvider = policyProvider;
    this.schedulerProvider = schedulerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SessionUseCaseFactory2 create(ServiceModule module,
      kl.a_2<KeyValueStore> repositoryProvider,
      kl.a_2<ProfileRepository> gatewayProvider,
      kl.a_2<SessionRepository> storageProvider, kl.a_2<AuthRepository> cacheProvider,
      kl.a_2<ErrorCallback> clockProvider, kl.a_2<DeliveryPresenter> loggerProvider,
      kl.a_2<WorkScheduler> syncProvider, kl.a_2<TokenProvider> mapperProvider,
      kl.a_2<WorkspaceManager> policyProvider, kl.a_2<ValidationRule<ConfirmPasswordInput>> schedulerProvider,
      kl.a_2<PasswordRequiredValidationRule> presenterProvider) {
    return new SessionUseCaseFactory2(module, repositoryProvider, gatewayProvider, storageProvider, cacheProvider, clockProvider, loggerProvider, syncProvider, mapperProvider, policyProvider, schedulerProvider, presenterProvider);
  }

  /**
   * Positions must match provideUserInteractor, with keyValueStore first and
   * passwordRequiredValidationRule eleventh. validationRule and passwordRequiredValidationRule are
   * separate parameters with different declared types, tenth and eleventh. Keep them in that order
   * when editing the call.
   */
  public static ProfileInteractor provideSessionUseCase(ServiceModule module,
      KeyValueStore keyValueStore, ProfileRepository profileRepository,
      SessionRepository sessionRepository, AuthRepository authRepository,
      ErrorCallback errorCallback, DeliveryPresenter presenter, WorkScheduler syncManager,
      TokenProvider tokenProvider, WorkspaceManager policy, ValidationRule<ConfirmPasswordInput> validationRule,
      PasswordRequiredValidationRule passwordRequiredValidationRule) {
    return hk.g_2.d(module.provideUserInteractor(keyValueStore, profileRepository, sessionRepository, authRepository, errorCallback, presenter, syncManager, tokenProvider, policy, validationRule, passwordRequiredValidationRule));
  }

  @Override
  public ProfileInteractor get() {
    // Java evaluates arguments left to right, so the suppliers are read in field order on every
    // call.
    return provideSessionUseCase(module, repositoryProvider.get(), gatewayProvider.get(), storageProvider.get(), cacheProvider.get(), clockProvider.get(), loggerProvider.get(), syncProvider.get(), mapperProvider.get(), policyProvider.get(), schedulerProvider.get(), presenterProvider.get());
  }
}
